/*
 * Maps an action to a model with an id and a kind. Placeholders are dropped, and all separators
 * share one fixed id. Groups and plain actions get their registered id, or one made for the
 * session.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.EmptyAction
import com.intellij.openapi.actionSystem.Separator
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.actions.DynamicActionsIdHolder
import com.jetbrains.rd.ide.model.ActionKind
import com.jetbrains.rd.ide.model.ActionModel

/** Turns the actions of a group into the models a client shows them by. */
class BackendActionConverter(private val session: ClientAppSession) {
  /** How a group's children are converted; it holds no option. */
  class Options

  /** The model of [action] as a child of a group, or null for a placeholder that is not shown. */
  fun createModel(action: AnAction, options: Options): ActionModel? {
    // EmptyAction placeholders give null, so callers must skip null children.
    if (action is EmptyAction) return null
    if (action is Separator) return ActionModel(SEPARATOR_ID, ActionKind.Separator)
    // A registered action keeps its action manager id. Any other action gets an id from the
    // session's DynamicActionsIdHolder through getOrCreateId.
    val id = BackendActionIdProvider.getId(action, session) ?: session.getService(DynamicActionsIdHolder::class.java).getOrCreateId(action)
    return ActionModel(id, if (action is ActionGroup) ActionKind.Group else ActionKind.Action)
  }

  private companion object {
    /**
     * Every separator is sent under this one id.
     */
    const val SEPARATOR_ID = "separator"
  }
}
