/*
 * While dragging, update reports a drop as possible only when both the source and the node under
 * the pointer are accepted. On drop, the same lookups run again, then copy or move and a position
 * are chosen, and everything is passed to execute. Subclasses decide what counts as a source or a
 * target and how the drop is carried out.
 */
package com.jetbrains.rdclient.projectView

import com.intellij.ide.dnd.DnDAction
import com.intellij.ide.dnd.DnDEvent
import com.intellij.ide.dnd.DnDNativeTarget
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rd.ide.model.RdDndTargetType
import java.awt.Point
import javax.swing.tree.TreePath

/**
 * A drop target on the tree of a project view [pane] shared by the host: finds what is dropped ([S]) and on which
 * node ([T]), and has the drop carried out.
 */
abstract class DnDClientTarget<S : Any, T : Any>(private val pane: AbstractProjectViewPane) : DnDNativeTarget {
  /** What is dropped, when this pane takes it. */
  abstract fun getSource(obj: Any): S?

  /** The node at [path], when it takes drops. */
  abstract fun getTarget(path: TreePath): T?

  abstract fun getTargetOrderType(target: T): RdDndTargetType

  abstract fun execute(source: S, target: T, orderType: RdDndOrderType, actionType: RdDndActionType)

  override fun update(event: DnDEvent): Boolean {
    // A missing tree or no row under the pointer makes the drop impossible.
    val possible = getSource(event.attachedObject) != null && targetPath(event)?.let { getTarget(it) } != null
    event.setDropPossible(possible)
    return possible
  }

  override fun drop(event: DnDEvent) {
    val source = getSource(event.attachedObject) ?: return
    val path = targetPath(event) ?: return
    val target = getTarget(path) ?: return
    // Any action other than COPY is treated as a move.
    val actionType = if (event.action == DnDAction.COPY) RdDndActionType.Copy else RdDndActionType.Move
    execute(source, target, orderType(getTargetOrderType(target), path, event.point), actionType)
  }

  private fun targetPath(event: DnDEvent): TreePath? = pane.tree?.getPathForLocation(event.point.x, event.point.y)

  // Into the node; for a reorderable one, before or after it when the pointer is on the top or bottom quarter of its row.
  private fun orderType(targetType: RdDndTargetType, path: TreePath, point: Point): RdDndOrderType {
    if (targetType != RdDndTargetType.Reorderable) return RdDndOrderType.Inside
    // When there is no tree or the row has no bounds, the drop falls back to going inside the
    // node.
    val bounds = pane.tree?.getPathBounds(path) ?: return RdDndOrderType.Inside
    return when {
      // For example, a row at y=100 with height 20 gives Before for y 100 to 104, After for y 115
      // to 119, and Inside for y 105 to 114.
      point.y < bounds.y + bounds.height / 4 -> RdDndOrderType.Before
      point.y >= bounds.y + bounds.height * 3 / 4 -> RdDndOrderType.After
      else -> RdDndOrderType.Inside
    }
  }
}
