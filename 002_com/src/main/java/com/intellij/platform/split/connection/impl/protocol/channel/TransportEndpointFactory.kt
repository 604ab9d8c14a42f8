/*
 * Starts the given endpoint and returns that same instance, so the call can be chained.
 */
package com.intellij.platform.split.connection.impl.protocol.channel

import com.intellij.platform.split.connection.socket.FrameEndpoint

/** Makes a registered transport's endpoint live: its frames start to flow. */
object TransportEndpointFactory {
  fun create(endpoint: FrameEndpoint): FrameEndpoint {
    endpoint.start()
    return endpoint
  }
}
