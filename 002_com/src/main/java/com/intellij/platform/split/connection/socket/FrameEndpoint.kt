package com.intellij.platform.split.connection.socket

import com.intellij.platform.split.connection.transport.channel.FrameTransport
import com.intellij.platform.split.connection.transport.channel.frame.ClosedFrame
import com.intellij.platform.split.connection.transport.channel.frame.Frame

/** The end of a transport a session sends its frames through; active once started. */
class FrameEndpoint(private val transport: FrameTransport) {
  @Volatile
  var isActive: Boolean = false
    private set

  fun start() {
    transport.start()
    isActive = true
  }

  fun sendFrame(frame: Frame) = transport.send(frame)

  suspend fun receiveFrame(): ClosedFrame = transport.receive()
}
