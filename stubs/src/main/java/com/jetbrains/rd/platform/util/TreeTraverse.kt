// Stand-in for the host IDE platform's rd tree walks: a component's descendants depth first, and a node's path to the root.
package com.jetbrains.rd.platform.util

import com.intellij.util.containers.JBTreeTraverser
import javax.swing.JComponent

object TreeTraverse {
  /** [root] and then, depth first, each component under it, by the [children] of each. */
  fun descendantsDfs(root: JComponent, children: (JComponent) -> Sequence<JComponent>): Sequence<JComponent> =
    JBTreeTraverser(root) { children(it).asIterable() }.preOrderDfsTraversal().asSequence()

  /** [node] and each of its ancestors by [parent], up to the root. */
  fun <T : Any> pathToRoot(node: T, parent: (T) -> T?): Sequence<T> = generateSequence(node, parent)
}
