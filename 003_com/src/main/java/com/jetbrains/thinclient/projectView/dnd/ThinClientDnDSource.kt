/*
 * Starts drags from a shared pane's tree, carrying the ids of the selected nodes rather than the
 * nodes themselves.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDAction
import com.intellij.ide.dnd.DnDDragStartBean
import com.intellij.ide.dnd.DnDSource
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.Point

/** Drags the selected nodes of a shared [pane]. */
internal class ThinClientDnDSource(private val pane: ThinClientProjectViewPane) : DnDSource {
  /**
   * No drag starts when the pane has no tree or when no selected node has an id.
   */
  override fun canStartDragging(action: DnDAction, dragOrigin: Point): Boolean = selectedIds().isNotEmpty()

  /**
   * The selection is read again here, so the drag carries what is selected when it starts.
   */
  override fun startDragging(action: DnDAction, dragOrigin: Point): DnDDragStartBean =
    DnDDragStartBean(ThinClientDndAttachedObject.ProjectViewItems(selectedIds()))

  /**
   * The root, which has no id, drops out of the list.
   */
  private fun selectedIds(): List<Int> =
    pane.tree?.selectionPaths.orEmpty().mapNotNull { (it.lastPathComponent as? ThinClientProjectViewNode)?.id }
}
