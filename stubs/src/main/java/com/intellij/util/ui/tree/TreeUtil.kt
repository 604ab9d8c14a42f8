// Stand-in for the host IDE platform's tree helpers: walking a tree model with a visitor, showing and
// selecting a path.
package com.intellij.util.ui.tree

import com.intellij.ui.tree.TreeVisitor
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import javax.swing.JTree
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

object TreeUtil {
  /** Swing's own tree keys serve here. */
  @Suppress("UNUSED_PARAMETER")
  @JvmStatic
  fun installActions(tree: JTree) {}

  /** Expands the way to the path [visitor] stops at; rejected when it stops nowhere. */
  @JvmStatic
  fun promiseMakeVisible(tree: JTree, visitor: TreeVisitor): Promise<TreePath> {
    // Settled at once; the platform's promise may settle later, after an asynchronous walk.
    val path = visit(tree.model, visitor) ?: return Promises.rejectedPromise("not found")
    tree.makeVisible(path)
    return Promises.resolvedPromise(path)
  }

  @JvmStatic
  fun selectPath(tree: JTree, path: TreePath) {
    tree.selectionPath = path
    tree.scrollPathToVisible(path)
  }

  /** Walks [model] from its root as [visitor] says: the path it stops at, or null. */
  @JvmStatic
  fun visit(model: TreeModel, visitor: TreeVisitor): TreePath? {
    val root = model.root ?: return null
    return visitFrom(model, TreePath(root), visitor)
  }

  // The path under [path] (or [path] itself) that [visitor] stops at, or null.
  private fun visitFrom(model: TreeModel, path: TreePath, visitor: TreeVisitor): TreePath? {
    when (visitor.visit(path)) {
      TreeVisitor.Action.INTERRUPT -> return path
      TreeVisitor.Action.SKIP_CHILDREN -> return null
      TreeVisitor.Action.CONTINUE -> {}
    }
    val node = path.lastPathComponent
    for (index in 0 until model.getChildCount(node)) {
      visitFrom(model, path.pathByAddingChild(model.getChild(node, index)), visitor)?.let { return it }
    }
    return null
  }
}
