// Stand-in for the host IDE platform's drag-and-drop event: what is dragged, where over the target, and how.
package com.intellij.ide.dnd

import java.awt.Point

interface DnDEvent {
  val attachedObject: Any
  val action: DnDAction

  /** The pointer's place in the target component. */
  val point: Point

  fun setDropPossible(possible: Boolean)
}
