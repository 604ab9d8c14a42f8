/*
 * Keeps each client's wire in a concurrent map for as long as its registration lifetime lives, and
 * answers lookups by client. That includes a shortcut down the chain to the transport info.
 */
package com.intellij.platform.split.connection.wire

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.creation.TransportInfo
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.put
import java.util.concurrent.ConcurrentHashMap

/** The wires of the client sessions, by client. */
class WireEntryRegistry {
  /**
   * A concurrent map, so registration, removal and lookups can come from different threads.
   */
  private val entries = ConcurrentHashMap<ClientId, WireEntry>()

  /** Keeps [entry] as the wire of [clientId] while [lifetime] lives. */
  fun register(lifetime: Lifetime, clientId: ClientId, entry: WireEntry) {
    // rd's put extension adds the entry now and removes it when the lifetime terminates.
    entries.put(lifetime, clientId, entry)
  }

  fun getWireEntry(clientId: ClientId): WireEntry? = entries[clientId]

  /**
   * This returns a copied snapshot, so later registrations do not change the list.
   */
  fun getAllEntries(): List<WireEntry> = entries.values.toList()

  /**
   * Returns null when the client has no wire or when its transport reports no info.
   */
  fun getTransportInfo(clientId: ClientId): TransportInfo? = getWireEntry(clientId)?.connection()?.transport()?.transportInfo()
}
