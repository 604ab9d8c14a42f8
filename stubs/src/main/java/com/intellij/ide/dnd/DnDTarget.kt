// Stand-in for the host IDE platform's drop target: told of a drag over it, and of the drop.
package com.intellij.ide.dnd

interface DnDTarget {
  /** Marks [event] as droppable here or not; true when a drop is possible. */
  fun update(event: DnDEvent): Boolean

  fun drop(event: DnDEvent)
}
