/*
 * Wraps a frame transport for one session. start brings the transport up and then marks the
 * endpoint active. Sends go out after an optional test delay, and receiveFrame suspends until the
 * next handshake frame arrives.
 */
package com.intellij.platform.split.connection.socket

import com.intellij.platform.split.connection.transport.channel.FrameTransport
import com.intellij.platform.split.connection.transport.channel.frame.ClosedFrame
import com.intellij.platform.split.connection.transport.channel.frame.Frame
import kotlin.time.Duration

/** The end of a transport a session sends its frames through; active once started. */
class FrameEndpoint(private val transport: FrameTransport) {
  @Volatile
  var isActive: Boolean = false
    private set

  fun start() {
    transport.start()
    // The flag is set only after transport.start returns, so an exception there leaves the
    // endpoint inactive.
    isActive = true
  }

  /** An extra delay before each frame is sent, set from the connection widget to try a slow network. */
  @Volatile
  private var delay: Duration = Duration.ZERO

  /**
   * The new delay takes effect from the next sendFrame.
   */
  fun applyDelay(delay: Duration) {
    this.delay = delay
  }

  fun sendFrame(frame: Frame) {
    // This blocks the calling thread itself, not just a coroutine; a zero delay skips the sleep.
    // For example, 250 ms sleeps 250 ms before every frame.
    if (delay.isPositive()) Thread.sleep(delay.inWholeMilliseconds)
    transport.send(frame)
  }

  suspend fun receiveFrame(): ClosedFrame = transport.receive()
}
