/*
 * Hands a drop to the host through the shared pane model, without waiting for any result.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.jetbrains.codeWithMe.model.DndAction
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane

/** Sends this drop to the host of [pane], which carries it out. */
internal fun DndAction.scheduleRunDndActionOnBackend(pane: ThinClientProjectViewPane) {
  pane.binding.model.runDndAction.fire(this)
}
