// Stand-in for the fleet RPC client's error thrown when a call result's clock is not reached in time.
package fleet.rpc.client

class RpcCausalityTimeout(message: String, cause: Throwable?) : RuntimeException(message, cause)
