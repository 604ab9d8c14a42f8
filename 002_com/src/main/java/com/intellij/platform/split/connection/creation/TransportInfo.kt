/*
 * Wraps a created FrameTransport. Its endpoint is built once, at construction, and both endpoint
 * and frameEndpoint return that same instance. retries changes only through applyRetries and is
 * volatile, so other threads see the latest value.
 */
package com.intellij.platform.split.connection.creation

import com.intellij.platform.split.connection.socket.FrameEndpoint
import com.intellij.platform.split.connection.transport.channel.FrameTransport
import com.intellij.platform.split.connection.transport.channel.frame.Frame
import java.util.function.Consumer

/** A transport a [Connector] created: its endpoint, and the [holder] it is handed to once registered. */
class TransportInfo(
  val name: String,
  private val transport: FrameTransport,
  val holder: Consumer<FrameEndpoint>,
) {
  val endpoint: FrameEndpoint = FrameEndpoint(transport)

  /** How many times the connection may be tried again. */
  @Volatile
  var retries: Int = 0
    private set

  fun applyRetries(retries: Int) {
    this.retries = retries
  }

  fun connection(): FrameTransport = transport

  fun frameEndpoint(): FrameEndpoint = endpoint

  /** The first handshake frame of the remote side. */
  suspend fun awaitReady(): Frame = endpoint.receiveFrame()

  /**
   * Logs show the transport by its name.
   */
  override fun toString(): String = name
}
