/*
 * Turns one frame's bytes back into a Frame, choosing the class by the leading kind byte.
 */
package com.intellij.platform.split.connection.transport.channel.frame

import java.nio.ByteBuffer

/** Reads a frame back from the bytes [Frame.toBuffer] wrote. */
object FrameDecoder {
  fun decode(buffer: ByteBuffer): Frame =
    when (val kind = buffer.get()) {
      DATA -> {
        val number = buffer.getInt()
        val confirmedNumber = buffer.getInt()
        // The payload is everything left in the buffer, so the buffer's limit must end at this
        // frame. For example, a limit of 19 leaves 10 payload bytes after the 9-byte header.
        DataFrame(number, confirmedNumber, ByteArray(buffer.remaining()).also { buffer.get(it) })
      }
      CONTROL -> ControlFrame()
      // getInt throws BufferUnderflowException if fewer than four bytes remain.
      RESUME -> ResumeFrame(buffer.getInt())
      CONFIRM -> ConfirmFrame(buffer.getInt())
      else -> throw FrameException("Unknown frame kind $kind")
    }
}
