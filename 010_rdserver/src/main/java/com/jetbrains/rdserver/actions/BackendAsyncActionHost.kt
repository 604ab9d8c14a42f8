/*
 * Builds the control a client shows for a toolbar action. The action is looked up in the action
 * manager by the request's id and shown as a label.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ide.model.ActionComponentRequest
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.util.lifetime.Lifetime

/** Answers a client's requests about the actions it shows, off the UI thread. */
class BackendAsyncActionHost(private val session: ClientAppSession) {
  /** The control a client shows for the action [request] names on a toolbar: a label with the action's text. */
  suspend fun getComponent(lifetime: Lifetime, request: ActionComponentRequest): BeControl {
    // An unknown id throws IllegalArgumentException to the caller instead of returning a control.
    val action = ActionManager.getInstance().getAction(request.actionId)
                 ?: throw IllegalArgumentException("No action is registered as ${request.actionId}")
    // An action with no template text gets an empty label.
    return label(action.templateText.orEmpty())
  }
}
