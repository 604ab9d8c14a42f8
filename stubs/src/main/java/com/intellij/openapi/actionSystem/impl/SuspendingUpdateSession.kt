// Stand-in for the host IDE platform's session that updates actions' presentations and children, caching them.
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Presentation

interface SuspendingUpdateSession {
  /** Hands each cached entry to [visitor]: the action, the kind of entry, and its value. */
  fun visitCaches(visitor: (action: AnAction, key: String, value: Any) -> Unit)

  suspend fun presentationSuspend(action: AnAction): Presentation
}
