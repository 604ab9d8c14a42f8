/*
 * Keeps a registry of the host's Lux component adapters under generated ids, plus the one client
 * connection they can be bound to. register files an adapter under a fresh id until its lifetime
 * ends. bindIfPossible attaches an adapter only when a connection has been set and that
 * connection's lifetime is still alive. The connection and the welcome-frame flag are volatile, so
 * a write on one thread is seen on the others.
 */
package com.jetbrains.rdserver.lux.services

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.put
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The host's side of the components it shows on its clients. */
class LuxHostService {
  /** Whether the host's welcome frame waits for a client instead of showing when no project is open. */
  @Volatile
  var isWelcomeFrameShowingPostponed: Boolean = false
    private set

  private val adapters = ConcurrentHashMap<String, LuxComponentAdapter>()
  /**
   * Starts at 0 and incrementAndGet returns the new value, so ids run lux-1, lux-2 and so on, and
   * they stay distinct across threads.
   */
  private val lastId = AtomicInteger()

  /** The connection of the client the host's components are shown on, once one is there. */
  @Volatile
  var connection: LuxHostConnection? = null

  fun postponeWelcomeFrameShowing() {
    isWelcomeFrameShowingPostponed = true
  }

  /** Keeps [adapter] under a new id while [lifetime] lives; returns the id. */
  fun register(lifetime: Lifetime, adapter: LuxComponentAdapter): String {
    val id = "lux-${lastId.incrementAndGet()}"
    adapters.put(lifetime, id, adapter)
    return id
  }

  /** Binds [adapter] to the client's connection if one is live. */
  fun bindIfPossible(adapter: LuxComponentAdapter) {
    // A connection whose lifetime has ended counts as no connection, and the adapter stays
    // unbound.
    val connection = connection?.takeIf { it.lifetime.isAlive } ?: return
    adapter.bindTo(connection)
  }

  companion object {
    fun getInstance(): LuxHostService = ApplicationManager.getApplication().getService(LuxHostService::class.java)
  }
}
