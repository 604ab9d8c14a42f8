/*
 * Keeps one session per client in one map and, separately, the set of sessions whose wire is up.
 * register replaces and terminates a client's older session and hooks the new session's connection
 * lifetime so that its termination removes the session from both collections. isConnected combines
 * the two, so the markConnected and markDisconnected calls decide its answer.
 */
package com.intellij.platform.split.connection.o.o.o

import com.intellij.codeWithMe.ClientId
import java.util.concurrent.ConcurrentHashMap

/**
 * The sessions of the process's clients, one per client: a new session of a client ends its previous one.
 * A session counts as connected while its wire is.
 */
class WireSessions {
  private val sessions = ConcurrentHashMap<ClientId, q>()
  private val connected = ConcurrentHashMap.newKeySet<q>()

  /** Registers [session] as [clientId]'s session, ending the one it had; it is dropped when its connection ends. */
  fun register(clientId: ClientId, session: q) {
    // put returns the session it replaced, and that session's lifetime is terminated only when it
    // is a different object, so registering the same session twice leaves it running.
    sessions.put(clientId, session)?.takeIf { it !== session }?.connection?.lifetime?.terminate()
    session.connection.lifetime.onTermination {
      // Two-argument remove drops the entry only while it still maps to this session, so the
      // termination of an older session leaves a newer session's entry in place.
      sessions.remove(clientId, session)
      connected.remove(session)
    }
  }

  /** [session]'s wire is connected. */
  fun markConnected(session: q) {
    connected.add(session)
  }

  /** [session]'s wire is not connected. */
  fun markDisconnected(session: q) {
    connected.remove(session)
  }

  /**
   * True only when the client's current session is in the connected set; a replaced session that
   * is still marked connected does not count.
   */
  fun isConnected(clientId: ClientId): Boolean = sessions[clientId]?.let { it in connected } == true
}
