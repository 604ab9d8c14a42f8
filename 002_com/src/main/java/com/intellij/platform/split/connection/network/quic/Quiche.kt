/*
 * Loads the native quiche library through JNA once, on first access; Kotlin's lazy synchronizes
 * that first load.
 */
package com.intellij.platform.split.connection.network.quic

import com.jetbrains.quiche.stubs.QuicheLibrary
import com.sun.jna.Native

/** The native QUIC library, loaded on first use. */
object Quiche {
  val library: QuicheLibrary by lazy { Native.load("quiche", QuicheLibrary::class.java) }
}
