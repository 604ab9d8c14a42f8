/*
 * Keeps per-session switches that hold back markup. Each suppression adds a reason, which is
 * removed when its lifetime ends, and markup stays held back while any reason remains.
 */
package com.jetbrains.rdserver.daemon

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

/** Holds back sending highlighting to a client while some operation asks it to. */
class MarkupSuppressor {
  /**
   * Copy-on-write, so reasons can be added and removed on any thread while isSuppressed reads the
   * list.
   */
  private val reasons = CopyOnWriteArrayList<String>()

  val isSuppressed: Boolean
    get() = reasons.isNotEmpty()

  /** Suppresses the markup until [lifetime] ends. */
  fun suppress(lifetime: Lifetime, reason: String) {
    reasons.add(reason)
    // Removes a single occurrence, so two suppressions with the same reason count separately.
    lifetime.onTermination { reasons.remove(reason) }
  }
}

/** The markup suppressors of a client session. */
class BackendMarkupSuppressors {
  val globalSuppressor: MarkupSuppressor = MarkupSuppressor()

  companion object {
    fun getInstance(session: ClientAppSession): BackendMarkupSuppressors = session.getService(BackendMarkupSuppressors::class.java)
  }
}
