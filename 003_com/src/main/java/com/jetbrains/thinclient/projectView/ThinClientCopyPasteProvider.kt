/*
 * Acts on the pane's selection by sending clipboard requests through the first selected node's
 * model. Copy, cut and delete need at least one node, and paste needs exactly one. Cut also
 * records the node ids in a shared set, which lasts until the next cut or paste.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.ide.CopyProvider
import com.intellij.ide.CutProvider
import com.intellij.ide.DeleteProvider
import com.intellij.ide.PasteProvider
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.jetbrains.codeWithMe.model.ProjectViewClipboardRequest
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.util.concurrent.ConcurrentHashMap

/** Copy, cut, paste and delete of the selected nodes of a shared pane: the host does them. */
object ThinClientCopyPasteProvider : CopyProvider, CutProvider, PasteProvider, DeleteProvider {
  /** The ids of the nodes cut and not yet pasted, shown greyed. */
  val cutMarker: MutableSet<Int> = ConcurrentHashMap.newKeySet()

  override fun performCopy(dataContext: DataContext) = request(dataContext, ProjectViewClipboardRequest.Kind.Copy)

  override fun isCopyEnabled(dataContext: DataContext): Boolean = selectedNodes(dataContext).isNotEmpty()

  override fun performCut(dataContext: DataContext) {
    cutMarker.clear()
    // Cut replaces the earlier marks rather than adding to them, and nodes without an id are not
    // marked.
    cutMarker.addAll(selectedNodes(dataContext).mapNotNull { it.id })
    request(dataContext, ProjectViewClipboardRequest.Kind.Cut)
  }

  override fun isCutEnabled(dataContext: DataContext): Boolean = selectedNodes(dataContext).isNotEmpty()

  /** Pastes into the one selected node. */
  override fun performPaste(dataContext: DataContext) {
    request(dataContext, ProjectViewClipboardRequest.Kind.Paste)
    // Marks are cleared as soon as the request is sent, whatever the outcome.
    cutMarker.clear()
  }

  /**
   * Two selected nodes, or none, disable paste.
   */
  override fun isPasteEnabled(dataContext: DataContext): Boolean = selectedNodes(dataContext).size == 1

  override fun deleteElement(dataContext: DataContext) = request(dataContext, ProjectViewClipboardRequest.Kind.Delete)

  override fun canDeleteElement(dataContext: DataContext): Boolean = selectedNodes(dataContext).isNotEmpty()

  private fun selectedNodes(dataContext: DataContext): List<ThinClientProjectViewNode> =
    dataContext.getData(PlatformCoreDataKeys.SELECTED_ITEMS).orEmpty().filterIsInstance<ThinClientProjectViewNode>()

  private fun request(dataContext: DataContext, kind: ProjectViewClipboardRequest.Kind) {
    val nodes = selectedNodes(dataContext)
    // Nodes with no id are left out: selecting three nodes where one has no id sends two ids.
    val ids = nodes.mapNotNull { it.id }
    if (ids.isEmpty()) return
    // All ids are fired on the first selected node's clipboard signal.
    nodes.first().binding.model.clipboard.fire(ProjectViewClipboardRequest(kind, ids))
  }
}
