/*
 * Creates a native QUIC config when the object is constructed. setCommonSensibleOptions sets the
 * idle timeout and flow limits. setSupportedProtocols encodes protocol names in the
 * length-prefixed form the library takes and throws on a negative result.
 */
package com.intellij.platform.split.connection.network.quic

import com.intellij.platform.split.connection.network.quic.QuicheCommon.toNativeSize
import com.sun.jna.Pointer
import java.time.Duration

/** A native QUIC configuration; [pointer] is handed to the library. */
class QuicheConfig {
  val pointer: Pointer = Quiche.library.quiche_config_new(QUICHE_PROTOCOL_VERSION)

  /** An idle timeout, and room for one bidirectional stream of data. */
  fun setCommonSensibleOptions(idleTimeout: Duration) {
    val library = Quiche.library
    library.quiche_config_set_max_idle_timeout(pointer, idleTimeout.toMillis())
    // The connection-wide limit and both per-stream limits share MAX_DATA, ten million bytes, so a
    // single stream may use the whole connection allowance.
    library.quiche_config_set_initial_max_data(pointer, MAX_DATA)
    library.quiche_config_set_initial_max_stream_data_bidi_local(pointer, MAX_DATA)
    library.quiche_config_set_initial_max_stream_data_bidi_remote(pointer, MAX_DATA)
    library.quiche_config_set_initial_max_streams_bidi(pointer, 100)
  }

  /** The application protocols to offer, each written after its length byte. */
  fun setSupportedProtocols(vararg protocols: String) {
    // Each name becomes its length byte followed by its bytes, so "ab" and "c" give 2, a, b, 1, c:
    // five bytes in all.
    val encoded = protocols.flatMap { protocol -> listOf(protocol.length.toByte()) + protocol.toByteArray().toList() }.toByteArray()
    QuicheCommon.assertQuicheError("quiche_config_set_application_protos",
                                   Quiche.library.quiche_config_set_application_protos(pointer, encoded, encoded.size.toNativeSize()).toLong())
  }

  private companion object {
    const val QUICHE_PROTOCOL_VERSION = 0x00000001
    const val MAX_DATA = 10_000_000L
  }
}
