// Stand-in for the host IDE platform's action registry: the actions the plug-in descriptor registers, by id.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.actionSystem.ex.ActionManagerEx

import java.util.concurrent.ConcurrentHashMap

open class ActionManager {
  private val actions = ConcurrentHashMap<String, AnAction>()

  /**
   * A repeated id replaces the earlier action here; the platform reports the duplicate and keeps
   * the first.
   */
  fun registerAction(actionId: String, action: AnAction) {
    actions[actionId] = action
  }

  fun getAction(actionId: String): AnAction? = actions[actionId]

  /** The id [action] is registered under, if any. */
  fun getId(action: AnAction): String? = actions.entries.firstOrNull { it.value === action }?.key

  companion object {
    private val instance: ActionManager = ActionManagerEx()

    @JvmStatic
    fun getInstance(): ActionManager = instance
  }
}
