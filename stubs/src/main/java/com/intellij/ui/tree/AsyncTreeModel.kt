// Stand-in for the host IDE platform's tree model that loads its children in the background: here it hands
// on the given model as it is, and walks it at once when visited.
package com.intellij.ui.tree

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.intellij.util.ui.tree.TreeUtil
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

@Suppress("UNUSED_PARAMETER")
class AsyncTreeModel(private val model: TreeModel, foreground: Boolean, parent: Disposable) : TreeModel by model, Disposable {
  init {
    Disposer.register(parent, this)
  }

  /** Walks the model with [visitor]: the path it stops at, or null. */
  fun accept(visitor: TreeVisitor, allowLoading: Boolean): Promise<TreePath?> =
    Promises.resolvedPromise(TreeUtil.visit(model, visitor))

  override fun dispose() {}
}
