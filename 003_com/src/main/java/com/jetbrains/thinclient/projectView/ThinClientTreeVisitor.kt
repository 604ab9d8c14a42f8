/*
 * Steers a tree walk straight to one node: the node's ancestor ids come from the host's parent
 * links, and the walk descends only through those nodes.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.ui.tree.TreeVisitor
import com.jetbrains.codeWithMe.model.ProjectViewPaneModel
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import javax.swing.tree.TreePath

/** Finds the node [id] of [model] in its pane's tree, going only into the nodes above it. */
class ThinClientTreeVisitor(private val model: ProjectViewPaneModel, private val id: Int) : TreeVisitor {
  private val ancestors: Set<Int> by lazy {
    // Walks the parent links upward from the node's parent. Node 7 with parent 3, whose parent 1
    // has none, gives {3, 1}; an unknown id gives an empty set. The set is computed once, on the
    // first visit.
    generateSequence(model.nodes[id]?.parentId) { model.nodes[it]?.parentId }.toSet()
  }

  override fun visit(path: TreePath): TreeVisitor.Action {
    // The root has no id and is always entered.
    val nodeId = (path.lastPathComponent as? ThinClientProjectViewNode)?.id ?: return TreeVisitor.Action.CONTINUE
    return when (nodeId) {
      // Stops the walk at the target node.
      id -> TreeVisitor.Action.INTERRUPT
      in ancestors -> TreeVisitor.Action.CONTINUE
      else -> TreeVisitor.Action.SKIP_CHILDREN
    }
  }
}
