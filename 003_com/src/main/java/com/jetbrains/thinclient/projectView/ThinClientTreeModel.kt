/*
 * Presents the host's flat node map as a Swing tree model. Nothing is cached: every child query
 * filters all the nodes the host has sent by parent id and wraps the matches in fresh node
 * objects. This works because nodes compare by id. Callers tell attached trees about changes
 * through invalidate and refresh, and runOrInvokeLater moves such work onto the UI thread.
 */
package com.jetbrains.thinclient.projectView

import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.EventQueue
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.event.TreeModelEvent
import javax.swing.event.TreeModelListener
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

/** The tree of a shared pane's nodes, read from the nodes the host has sent. */
class ThinClientTreeModel(private val binding: ThinClientProjectViewPaneBinding) : TreeModel {
  /**
   * The root wraps no descriptor, so its id is null and its children are the nodes whose parentId
   * is null.
   */
  private val root = ThinClientProjectViewNode(binding, null)
  /**
   * The copy-on-write list lets a listener be added or removed while events are being sent; each
   * loop runs over a snapshot.
   */
  private val listeners = CopyOnWriteArrayList<TreeModelListener>()

  override fun getRoot(): Any = root

  /**
   * Throws for an index outside the children; child order follows the order of the host's node
   * map.
   */
  override fun getChild(parent: Any, index: Int): Any = children(parent)[index]

  override fun getChildCount(parent: Any): Int = children(parent).size

  /**
   * A node with no children is a leaf, and so is a folder whose children the host has not sent.
   */
  override fun isLeaf(node: Any): Boolean = children(node).isEmpty()

  /**
   * Matching rests on equality by id, because the child found here is a new object equal to the
   * one passed in; returns -1 when no child matches.
   */
  override fun getIndexOfChild(parent: Any, child: Any): Int = children(parent).indexOf(child)

  /**
   * Edits made in the tree are ignored.
   */
  override fun valueForPathChanged(path: TreePath, newValue: Any) {}

  override fun addTreeModelListener(listener: TreeModelListener) {
    listeners.add(listener)
  }

  override fun removeTreeModelListener(listener: TreeModelListener) {
    listeners.remove(listener)
  }

  /** Reloads the whole tree. */
  fun invalidate() {
    val event = TreeModelEvent(this, TreePath(root))
    listeners.forEach { it.treeStructureChanged(event) }
  }

  /** Reloads the nodes at [paths]: with their subtrees when [structure], else only how they look. */
  fun refresh(paths: List<TreePath>, structure: Boolean) {
    for (path in paths) {
      val parent = path.parentPath
      val event = when {
        // A structure change, or the root, which has no parent, gets an event rooted at the path
        // itself. Otherwise the event names the node by its index under its parent: the third
        // child gives indices [2].
        structure || parent == null -> TreeModelEvent(this, path)
        else -> TreeModelEvent(this, parent, intArrayOf(getIndexOfChild(parent.lastPathComponent, path.lastPathComponent)),
                               arrayOf(path.lastPathComponent))
      }
      listeners.forEach { if (structure) it.treeStructureChanged(event) else it.treeNodesChanged(event) }
    }
  }

  /** Runs [action] on the UI thread: now when called there, else later. */
  fun runOrInvokeLater(action: () -> Unit) {
    if (EventQueue.isDispatchThread()) action() else EventQueue.invokeLater(action)
  }

  private fun children(parent: Any): List<ThinClientProjectViewNode> {
    val parentId = (parent as? ThinClientProjectViewNode)?.id
    return binding.model.nodes.values.filter { it.parentId == parentId }.map { ThinClientProjectViewNode(binding, it) }
  }
}
