/*
 * Records when the channel was last bound, starting at construction. isRefreshRequired turns true
 * five minutes later, and bound resets the clock.
 */
package com.intellij.platform.split.connection.network.turn

import java.net.InetSocketAddress

/** A channel bound on the TURN allocation to [peerAddress]; the server keeps a binding ten minutes. */
class LocalChannelData(val channelNumber: Char, val peerAddress: InetSocketAddress) {
  @Volatile
  private var boundAt: Long = System.currentTimeMillis()

  val isRefreshRequired: Boolean get() = System.currentTimeMillis() - boundAt > BINDING_REFRESH_MILLIS

  fun bound() {
    boundAt = System.currentTimeMillis()
  }

  private companion object {
    const val BINDING_REFRESH_MILLIS = 5 * 60 * 1000L
  }
}
