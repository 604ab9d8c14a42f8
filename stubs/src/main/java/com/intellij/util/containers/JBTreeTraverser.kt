// Stand-in for the host IDE platform's tree traverser: walks a tree from its root, children given by a function.
package com.intellij.util.containers

class JBTreeTraverser<T>(private val root: T, private val children: (T) -> Iterable<T>) {
  /** The root, then each subtree in order, depth first. */
  fun preOrderDfsTraversal(): JBIterable<T> = JBIterable(sequence { visit(root) })

  private suspend fun SequenceScope<T>.visit(node: T) {
    yield(node)
    for (child in children(node)) visit(child)
  }
}
