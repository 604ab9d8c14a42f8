/*
 * Declares a frame connection over a byte channel. readFrame pulls one frame and may return null.
 * Frames and errors are pushed through suspending enqueue calls and read from separate named
 * channels. The companion holds one logger that all implementations share.
 */
package com.intellij.platform.split.connection.channel

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.socket.ConnectionBase
import com.intellij.platform.split.connection.transport.channel.NamedChannel
import com.intellij.platform.split.connection.transport.channel.frame.Frame
import java.nio.channels.ByteChannel

/** A frame transport over a byte channel, as its [ReconnectLoop] reads it. */
interface FrameConnection : ConnectionBase {
  val channel: ByteChannel

  fun readFrame(): Frame?

  suspend fun enqueueFrame(frame: Frame)

  suspend fun enqueueError(t: Throwable)

  fun getFrameChannel(): NamedChannel<Frame>

  fun getErrorChannel(): NamedChannel<Throwable>

  companion object {
    val LOG: Logger = Logger.getInstance(FrameConnection::class.java)
  }
}
