// Stand-in for the host IDE platform's listener that keeps a selection in a tree: when the selected node goes
// away, the nearest parent still in the tree is selected.
package com.intellij.ui.tree

import javax.swing.JTree
import javax.swing.event.TreeSelectionEvent
import javax.swing.event.TreeSelectionListener

class RestoreSelectionListener : TreeSelectionListener {
  override fun valueChanged(event: TreeSelectionEvent) {
    val tree = event.source as? JTree ?: return
    if (tree.selectionCount > 0) return
    val removed = event.paths.firstOrNull { !event.isAddedPath(it) } ?: return
    var parent = removed.parentPath
    while (parent != null && tree.getRowForPath(parent) < 0) parent = parent.parentPath
    if (parent != null && (parent.parentPath != null || tree.isRootVisible)) tree.selectionPath = parent
  }
}
