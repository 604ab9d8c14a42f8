package com.jetbrains.rdserver.actions.timestamps

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.client.ClientProjectSession

/** The nodes a client had selected in its project view when it started an action. */
class BackendProjectViewSelection(private val nodes: List<AbstractTreeNode<*>>) {
  /** The selected nodes still shown to [session]: those of its project. */
  fun getNodes(session: ClientProjectSession): List<AbstractTreeNode<*>> = nodes.filter { it.project == session.project }
}
