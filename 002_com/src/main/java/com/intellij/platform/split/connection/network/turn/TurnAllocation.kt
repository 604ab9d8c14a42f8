/*
 * Tracks when the allocation was last refreshed, starting at construction. With a 600 s lifetime,
 * isRefreshRequired turns true after 400 s and stays true until refreshed resets it.
 */
package com.intellij.platform.split.connection.network.turn

import com.jetbrains.rd.util.lifetime.Lifetime
import org.ice4j.TransportAddress

/** A relayed address the TURN server gave this client, valid for [lifetimeSeconds] from its last refresh. */
class TurnAllocation(val relayedAddress: TransportAddress, val lifetime: Lifetime, private val lifetimeSeconds: Int) {
  @Volatile
  private var refreshedAt: Long = System.currentTimeMillis()

  /** True when less than a third of the allocation's time is left. */
  val isRefreshRequired: Boolean
    get() = System.currentTimeMillis() - refreshedAt > lifetimeSeconds * 1000L * 2 / 3

  fun refreshed() {
    refreshedAt = System.currentTimeMillis()
  }
}
