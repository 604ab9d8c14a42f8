/*
 * Tracks client-side tool window models by id and drives each model's state between Hidden,
 * Visible and Active. Show, hide and activate act only on registered ids and ignore all others.
 */
package com.jetbrains.rdserver.toolWindow

import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowManager
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import java.util.concurrent.ConcurrentHashMap

/**
 * The tool windows of a project as a client shows them: the model of each by its id, whose state says whether the
 * client shows it and which one is active. The host's own tool windows stay with the base manager.
 */
class BackendServerToolWindowManager : ToolWindowManager() {
  private val models = ConcurrentHashMap<String, BeToolWindow>()

  /** Shows the tool window [id] on the client by [model]. */
  fun registerToolWindow(id: String, model: BeToolWindow) {
    models[id] = model
  }

  fun unregisterToolWindow(id: String) {
    models.remove(id)
  }

  fun showToolWindow(id: String) {
    val model = models[id] ?: return
    // Showing never demotes a window: an Active model stays Active rather than turning Visible.
    if (model.state.valueOrNull != BeToolWindowState.Active) model.state.set(BeToolWindowState.Visible)
  }

  fun hideToolWindow(id: String, hideSide: Boolean) {
    models[id]?.state?.set(BeToolWindowState.Hidden)
  }

  /** Makes the tool window [id] the active one (the one active before stays shown), then runs [runnable]. */
  fun activateToolWindow(id: String, runnable: Runnable?, autoFocusContents: Boolean) {
    val model = models[id] ?: return
    // Every other Active model is demoted, not only one, so at most one registered window ends up
    // Active.
    for ((otherId, other) in models) {
      if (otherId != id && other.state.valueOrNull == BeToolWindowState.Active) other.state.set(BeToolWindowState.Visible)
    }
    model.state.set(BeToolWindowState.Active)
    // Runs only when the id is registered, and only after the states have changed.
    runnable?.run()
  }

  fun isActiveToolWindow(id: String): Boolean = models[id]?.state?.valueOrNull == BeToolWindowState.Active

  /** The host's own tool window [id]. */
  fun getHostToolWindow(id: String): ToolWindow? = getToolWindow(id)
}
