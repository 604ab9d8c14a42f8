/*
 * Resolves an action's id through the application-wide action manager. That manager returns null
 * for actions that were never registered.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.client.ClientAppSession

object BackendActionIdProvider {
  /** The id [action] is registered under, which the client knows it by; null for an action made on the fly. */
  fun getId(action: AnAction, session: ClientAppSession): String? = ActionManager.getInstance().getId(action)
}
