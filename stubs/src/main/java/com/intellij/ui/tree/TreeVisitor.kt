// Stand-in for the host IDE platform's tree visitor: told each path in turn, it says where the walk goes next.
package com.intellij.ui.tree

import javax.swing.tree.TreePath

fun interface TreeVisitor {
  fun visit(path: TreePath): Action

  /**
   * Has no SKIP_SIBLINGS, which the platform's enum also has.
   */
  enum class Action {
    /** The path is the one looked for: stop here. */
    INTERRUPT,
    /** Go on into the children of the path. */
    CONTINUE,
    /** Go on with the next sibling, not into the children. */
    SKIP_CHILDREN,
  }
}
