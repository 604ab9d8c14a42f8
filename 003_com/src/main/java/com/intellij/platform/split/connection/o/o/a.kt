/*
 * Decides how a client's request for a session over a transport is answered: the companion
 * function checks the transport's state first, then asks the shared WireSessions registry whether
 * the client already has a connected session.
 */
package com.intellij.platform.split.connection.o.o

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.o.O
import com.intellij.platform.split.connection.o.W
import com.intellij.platform.split.connection.o.o.o.WireSessions

/** The answer to a client's request for a session over a transport: accepted ([m]) or its id is taken ([u]). */
sealed class a {
  companion object {
    /**
     * Asks [sessions] for a session of [clientId] over [transport]: none if the transport is already closed,
     * [u] if a connected session of [clientId] is there, else [m].
     */
    fun o(clientId: ClientId, sessions: WireSessions, transport: com.intellij.platform.split.connection.o.m.q.m): a? = when {
      // A transport in state O or in any W state gives no answer at all, and the registry is not
      // consulted.
      transport.value == O || transport.value is W -> null
      sessions.isConnected(clientId) -> u
      else -> m
    }
  }
}
