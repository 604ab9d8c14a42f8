/*
 * Declares a tool window as a client sees it, with fixed layout flags and a changing state.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.OptProperty

/**
 * A tool window of the host as a client shows it: its title, the side it sits on, whether its contents can be closed
 * and it is a side tool, and whether the client shows it now.
 */
class BeToolWindow(
  val title: BeLabel,
  val position: BeToolWindowPosition,
  val canCloseContents: Boolean,
  val sideTool: Boolean,
) {
  /**
   * Holds no value until set, so the state is unknown before then.
   */
  val state: IOptProperty<BeToolWindowState> = OptProperty()
}
