// Stand-in for the fleet RPC layer's messages: a call request and a call result, each with its metadata.
package fleet.rpc.core

import kotlinx.serialization.json.JsonElement

sealed class RpcMessage {
  data class CallRequest(val meta: Map<String, JsonElement> = emptyMap()) : RpcMessage()

  data class CallResult(val meta: Map<String, JsonElement> = emptyMap()) : RpcMessage()
}
