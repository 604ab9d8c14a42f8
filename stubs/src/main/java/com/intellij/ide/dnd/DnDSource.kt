// Stand-in for the host IDE platform's drag source: says whether a drag may start and what it carries.
package com.intellij.ide.dnd

import java.awt.Point

interface DnDSource {
  fun canStartDragging(action: DnDAction, dragOrigin: Point): Boolean

  fun startDragging(action: DnDAction, dragOrigin: Point): DnDDragStartBean
}
