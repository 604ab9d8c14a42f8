/*
 * Maps actions that lack a registered id to generated ids under one lock.
 */
package com.jetbrains.rd.actions

import com.intellij.openapi.actionSystem.AnAction
import java.util.WeakHashMap

/** Ids for actions that are not registered under one (made on the fly): the same action keeps its id while it lives. */
class DynamicActionsIdHolder {
  /**
   * Weak keys drop an action's entry once the action is collected.
   */
  private val ids = WeakHashMap<AnAction, String>()
  private var nextId = 0

  fun getOrCreateId(action: AnAction): String = synchronized(ids) {
    // Ids only grow: the first two actions get dynamic-action-0 and dynamic-action-1, and an id is
    // never reused.
    ids.getOrPut(action) { "$DYNAMIC_ID_PREFIX${nextId++}" }
  }

  private companion object {
    const val DYNAMIC_ID_PREFIX = "dynamic-action-"
  }
}
