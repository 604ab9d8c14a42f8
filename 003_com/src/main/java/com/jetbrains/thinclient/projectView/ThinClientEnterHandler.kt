/*
 * Handles Enter on a shared pane's tree: it takes the focused tree from the event's data context,
 * then walks the selection and asks the tree's model, not the node, whether each node is a leaf.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.project.DumbAwareAction
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import javax.swing.JTree

/** Enter in a shared pane's tree: opens the selected leaf nodes, expands or collapses the others. */
class ThinClientEnterHandler : DumbAwareAction() {
  /**
   * Updates run on the UI thread, where the tree and its selection may be read.
   */
  override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT

  override fun actionPerformed(e: AnActionEvent) {
    // Does nothing when the focused component is not a tree.
    val tree = e.getDataContext().getData(PlatformCoreDataKeys.CONTEXT_COMPONENT) as? JTree ?: return
    for (path in tree.selectionPaths.orEmpty()) {
      // Paths that end in anything but a shared pane node are skipped.
      val node = path.lastPathComponent as? ThinClientProjectViewNode ?: continue
      when {
        // Leafness comes from the model, so a folder the host sent with no children opens like a
        // file.
        tree.model.isLeaf(node) -> node.navigate(true)
        tree.isExpanded(path) -> tree.collapsePath(path)
        else -> tree.expandPath(path)
      }
    }
  }
}
