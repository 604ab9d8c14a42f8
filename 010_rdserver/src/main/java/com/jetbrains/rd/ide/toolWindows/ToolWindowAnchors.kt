/*
 * Maps the protocol's tool window sides to the host's anchors.
 */
package com.jetbrains.rd.ide.toolWindows

import com.intellij.openapi.wm.ToolWindowAnchor
import com.jetbrains.ide.model.uiautomation.BeToolWindowPosition

/** The anchor of the host's tool windows for this side of a client's frame. */
fun BeToolWindowPosition.toIdeaAnchor(): ToolWindowAnchor = when (this) {
  // The when is exhaustive: a new side must be mapped here before the code compiles.
  BeToolWindowPosition.Top -> ToolWindowAnchor.TOP
  BeToolWindowPosition.Left -> ToolWindowAnchor.LEFT
  BeToolWindowPosition.Bottom -> ToolWindowAnchor.BOTTOM
  BeToolWindowPosition.Right -> ToolWindowAnchor.RIGHT
}
