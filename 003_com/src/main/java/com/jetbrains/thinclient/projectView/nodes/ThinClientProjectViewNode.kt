/*
 * Wraps one node description the host sent so the platform's project view can show it. Identity
 * rests on the id, since the tree model wraps the same description in new objects on every query.
 * Actions such as opening are fired back to the host.
 */
package com.jetbrains.thinclient.projectView.nodes

import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.codeWithMe.model.ProjectViewNodeModel
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPaneBinding

/** A node of a shared project view pane, as the host [descriptor] describes it; the root has none. */
class ThinClientProjectViewNode(
  val binding: ThinClientProjectViewPaneBinding,
  val descriptor: ProjectViewNodeModel?,
) : ProjectViewNode<ProjectViewNodeModel?>(binding.project, descriptor) {
  /**
   * Null only for the root.
   */
  val id: Int?
    get() = descriptor?.id

  /**
   * Null for the root and for nodes the host sent without a file path.
   */
  override val virtualFile: VirtualFile?
    get() = descriptor?.filePath?.let { VirtualFile(it) }

  /** Asks the host to open what the node stands for. */
  override fun navigate(requestFocus: Boolean) {
    // The root has no id, so navigating it does nothing.
    id?.let { binding.model.navigate.fire(it) }
  }

  // A node is the same node again when the host sends its description anew.
  override fun equals(other: Any?): Boolean =
    other is ThinClientProjectViewNode && other.binding === binding && other.id == id

  /**
   * Agrees with equals, because equal ids give equal hashes; the root hashes to 0.
   */
  override fun hashCode(): Int = id ?: 0

  /**
   * The root shows the pane's name.
   */
  override fun toString(): String = descriptor?.name ?: binding.model.name
}
