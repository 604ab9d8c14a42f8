/*
 * Puts a renderer on a tree that draws each shared pane node with the icon the host sent, and in
 * grey while the node is marked as cut.
 */
package com.jetbrains.thinclient.projectView

import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.Component
import java.awt.Color
import javax.swing.JTree
import javax.swing.tree.DefaultTreeCellRenderer

/** Shows the nodes of a shared pane's tree: their names and icons, greyed while cut. */
@Suppress("UNUSED_PARAMETER")
internal class ThinClientProjectViewPaneTreeInstaller(tree: JTree) {
  fun installOn(component: JTree) {
    component.cellRenderer = NodeRenderer()
  }

  private class NodeRenderer : DefaultTreeCellRenderer() {
    override fun getTreeCellRendererComponent(tree: JTree, value: Any?, selected: Boolean, expanded: Boolean,
                                              leaf: Boolean, row: Int, hasFocus: Boolean): Component {
      // The default renderer sets the text, from the node's toString, along with the selection
      // colours and default icon; the lines below only override them.
      super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus)
      // Values that are not shared pane nodes keep the default look.
      val node = value as? ThinClientProjectViewNode ?: return this
      // A node with no descriptor, or no icon in it, keeps the default leaf or folder icon.
      node.descriptor?.icon?.let { icon = fromModel(it) }
      if (node.id in ThinClientCopyPasteProvider.cutMarker) foreground = Color.GRAY
      return this
    }
  }
}
