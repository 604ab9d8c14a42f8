/*
 * Defines the protocol's frames and their byte layout. Each subclass supplies a kind byte, a field
 * size and a field writer, and toBuffer lays these out in one buffer that is ready to read.
 * FrameDecoder reverses this by switching on the kind byte. Data frames carry two numbers and a
 * payload, control frames carry nothing, and handshake frames carry one number.
 */
package com.intellij.platform.split.connection.transport.channel.frame

import java.nio.ByteBuffer

/**
 * A unit of the connection protocol. On the wire a frame is its kind byte followed by its fields
 * (see [FrameDecoder]); a transport writes it with its size in front.
 */
sealed class Frame {
  protected abstract val kind: Byte

  protected abstract val fieldsSize: Int

  protected abstract fun putFields(buffer: ByteBuffer)

  fun toBuffer(): ByteBuffer {
    // The buffer holds one byte for the kind plus the fields, so fieldsSize must match what
    // putFields writes or put overflows. For example, a DataFrame with 10 payload bytes takes 1 +
    // 8 + 10 = 19 bytes.
    val buffer = ByteBuffer.allocate(1 + fieldsSize)
    buffer.put(kind)
    putFields(buffer)
    // flip sets the limit to the bytes written and the position to zero, so the caller can drain
    // the buffer directly.
    buffer.flip()
    return buffer
  }

  /** True when the frame tells that the remote side is ready: it confirmed. */
  fun isReady(): Boolean = this is ConfirmFrame
}

typealias FrameType = Frame

/** A frame carrying data: its [number], the number of the last frame the sender accepted, and the bytes. */
class DataFrame(val number: Int, val confirmedNumber: Int, val bytes: ByteArray) : Frame() {
  override val kind: Byte get() = DATA

  /**
   * Two four-byte ints come first, then the payload.
   */
  override val fieldsSize: Int get() = 8 + bytes.size

  val byteSize: Int get() = bytes.size

  override fun putFields(buffer: ByteBuffer) {
    // The fields are written big-endian, the ByteBuffer default, in the same order that
    // FrameDecoder reads them back.
    buffer.putInt(number).putInt(confirmedNumber).put(bytes)
  }

  override fun toString(): String = "DataFrame(number=$number, confirmedNumber=$confirmedNumber, size=$byteSize)"
}

/** A frame that keeps the transport alive; receivers skip it. */
class ControlFrame : Frame() {
  /**
   * A control frame encodes as its kind byte alone, one byte in total.
   */
  override val kind: Byte get() = CONTROL

  override val fieldsSize: Int get() = 0

  override fun putFields(buffer: ByteBuffer) {}

  override fun toString(): String = "ControlFrame"
}

/** A frame of the session handshake, carrying one frame number; a transport hands it to its receiver. */
sealed class ClosedFrame(private val frameNumber: Int) : Frame() {
  /**
   * The frame number is a single four-byte int, so a handshake frame is five bytes in all.
   */
  override val fieldsSize: Int get() = 4

  override fun putFields(buffer: ByteBuffer) {
    buffer.putInt(frameNumber)
  }

  /**
   * The subclass name appears in logs, for example ResumeFrame(7).
   */
  override fun toString(): String = "${javaClass.simpleName}($frameNumber)"
}

/** Asks the remote side to resume the session after the frame [number] it last accepted. */
class ResumeFrame(val number: Int) : ClosedFrame(number) {
  override val kind: Byte get() = RESUME

  companion object {
    fun create(number: Int): ResumeFrame = ResumeFrame(number)
  }
}

/** Answers a [ResumeFrame]: the number of the last frame the sender accepted. */
class ConfirmFrame(val confirmedNumber: Int) : ClosedFrame(confirmedNumber) {
  override val kind: Byte get() = CONFIRM
}

/**
 * These kind bytes go on the wire. Each must stay distinct and match FrameDecoder, or one side
 * misreads the other's frames.
 */
internal const val DATA: Byte = 1
internal const val CONTROL: Byte = 2
internal const val RESUME: Byte = 3
internal const val CONFIRM: Byte = 4
