/*
 * Contract for a frame transport. You start it, send frames, and receive handshake frames by
 * suspending. Other frames and errors reach subscribers, each for the span of a lifetime.
 */
package com.intellij.platform.split.connection.transport.channel

import com.intellij.platform.split.connection.transport.channel.frame.ClosedFrame
import com.intellij.platform.split.connection.transport.channel.frame.Frame
import com.jetbrains.rd.util.lifetime.Lifetime

/** Sends and receives frames over one connection. */
interface FrameTransport {
  fun send(frame: Frame)

  /** The next handshake frame (other frames go to the subscribers). */
  suspend fun receive(): ClosedFrame

  fun close()

  fun start()

  /**
   * The filter decides which frames this subscriber sees, and the lifetime bounds how long the
   * subscription lasts.
   */
  fun subscribe(lifetime: Lifetime, filter: (Frame) -> Boolean, handler: (Frame) -> Unit)

  fun subscribeErrors(lifetime: Lifetime, handler: (Throwable) -> Unit)
}
