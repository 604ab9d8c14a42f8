/*
 * Maps a file to its node in a shared pane and hands the selection to the pane, which returns a
 * promise of the node's tree path.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.ide.SelectInTarget
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import javax.swing.tree.TreePath

/** Selects a file's node in a shared [pane]. */
class ThinClientProjectViewSelectInTarget(private val pane: ThinClientProjectViewPane) : SelectInTarget {
  /** Selects the node of [file]; rejected when the pane is not of [project] or has no node for the file. */
  fun selectIn(project: Project, file: VirtualFile, requestFocus: Boolean): Promise<TreePath> {
    // Every node is scanned on each call, and the first node whose host path equals the file's
    // path wins.
    val node = pane.binding.model.nodes.values.firstOrNull { it.filePath == file.path }
    // A different project is rejected even when a matching node exists.
    if (project != pane.binding.project || node == null) return Promises.rejectedPromise("no node for ${file.path}")
    return pane.select(node.id, requestFocus)
  }
}
