/*
 * Reacts to double clicks on a shared pane's tree by asking the host to open the clicked leaf.
 */
package com.jetbrains.thinclient.projectView

import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.JTree
import javax.swing.SwingUtilities

/** Opens the leaf node double-clicked in a shared pane's tree. */
class ThinClientTreeMouseListener : MouseAdapter() {
  override fun mouseClicked(event: MouseEvent) {
    // Only a left double click counts; single clicks and other buttons keep the tree's usual
    // behaviour.
    if (event.clickCount != 2 || !SwingUtilities.isLeftMouseButton(event)) return
    val tree = event.source as? JTree ?: return
    // A click in empty space finds no path and does nothing.
    val node = tree.getPathForLocation(event.x, event.y)?.lastPathComponent as? ThinClientProjectViewNode ?: return
    // Non-leaf nodes are left to the tree.
    if (tree.model.isLeaf(node)) node.navigate(true)
  }
}
