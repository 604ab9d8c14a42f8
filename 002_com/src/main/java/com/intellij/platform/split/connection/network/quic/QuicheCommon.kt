/*
 * Helpers for native QUIC calls: negative results are errors and are named by their position.
 * Small conversions cover native sizes and byte booleans.
 */
package com.intellij.platform.split.connection.network.quic

import com.ochafik.lang.jnaerator.runtime.NativeSize
import java.io.IOException

/** Conversions and error checks for calls into the native QUIC library. */
object QuicheCommon {
  /** The library's "nothing more to do" result. */
  private const val QUICHE_ERR_DONE = -1L

  private val errorNames = arrayOf(
    "DONE", "BUFFER_TOO_SHORT", "UNKNOWN_VERSION", "INVALID_FRAME", "INVALID_PACKET", "INVALID_STATE",
    "INVALID_STREAM_STATE", "INVALID_TRANSPORT_PARAM", "CRYPTO_FAIL", "TLS_FAIL", "FLOW_CONTROL", "STREAM_LIMIT",
    "FINAL_SIZE", "CONGESTION_CONTROL",
  )

  /**
   * Codes run down from -1, so -1 maps to index 0, "DONE", and -14 to "CONGESTION_CONTROL". Zero,
   * positive codes and codes below -14 come back as digits.
   */
  fun getQuicheErrorName(code: Int): String = errorNames.getOrNull(-code - 1) ?: code.toString()

  fun Long.isQuicheErrDone(): Boolean = this == QUICHE_ERR_DONE

  /** Throws when the result of [operation] is a library error. */
  fun assertQuicheError(operation: String, result: Long) {
    // Every negative result throws, even -1, which reads as "operation: DONE".
    if (result < 0) throw IOException("$operation: ${getQuicheErrorName(result.toInt())}")
  }

  fun Int.toNativeSize(): NativeSize = NativeSize(toLong())

  fun Byte.toBoolean(): Boolean = this != 0.toByte()

  fun Boolean.toByte(): Byte = if (this) 1 else 0
}
