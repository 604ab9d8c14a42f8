/*
 * Handles drops onto the thin client's project view tree and forwards each one to the backend.
 * getSource accepts either an object already attached to the drag or a native drag event,
 * getTarget takes the project view node at the end of the tree path, and execute builds a backend
 * action that the pane schedules. Items dragged within the view are sent by id, while dropped
 * local files are sent as remote file addresses.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDNativeTarget
import com.jetbrains.codeWithMe.model.DndFileFromClientFsToBackend
import com.jetbrains.codeWithMe.model.DndItemsInsideSelf
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rd.ide.model.RdDndTargetType
import com.jetbrains.rdclient.projectView.DnDClientTarget
import com.jetbrains.rdserver.clipboard.toRemoteFileAddress
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode

import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.UnsupportedFlavorException
import java.io.File
import java.io.IOException

import javax.swing.tree.TreePath


internal class ThinClientDnDTarget(
  private val pane: ThinClientProjectViewPane,
) : DnDClientTarget<ThinClientDndAttachedObject, ThinClientProjectViewNode>(pane) {
  /**
   * Anything other than an attached object or a native event offering a file list gives null, so
   * it is not accepted as a source.
   */
  override fun getSource(obj: Any): ThinClientDndAttachedObject? = extractSupportedSourceOrNull(obj)

  override fun getTarget(path: TreePath): ThinClientProjectViewNode? {
    val component = path.lastPathComponent
    return component as? ThinClientProjectViewNode
  }

  override fun getTargetOrderType(target: ThinClientProjectViewNode): RdDndTargetType {
    val descriptor = target.descriptor
    // A node with no descriptor falls back to the Default target type.
    return descriptor?.dndTargetType ?: RdDndTargetType.Default
  }

  override fun execute(
    source: ThinClientDndAttachedObject,
    target: ThinClientProjectViewNode,
    orderType: RdDndOrderType,
    actionType: RdDndActionType,
  ) {
    // A target node without an id makes the drop do nothing.
    val targetId = target.id ?: return
    when (source) {
      is ThinClientDndAttachedObject.ProjectViewItems -> {
        // Sends the dragged item ids with the target id and the chosen action and order types.
        val action = DndItemsInsideSelf(source.ids, targetId, actionType, orderType)
        action.scheduleRunDndActionOnBackend(pane)
      }
      is ThinClientDndAttachedObject.LocalFiles ->  {
        val transferable = source.filesTransferable
        val flavor = DataFlavor.javaFileListFlavor
        // Unreadable or unsupported transfer data is treated as no files
        @Suppress("UNCHECKED_CAST")
        val files = if (transferable != null && transferable.isDataFlavorSupported(flavor)) {
          try {
            transferable.getTransferData(flavor) as? List<File>
          }
          catch (e: UnsupportedFlavorException) {
            null
          }
          catch (e: IOException) {
            null
          }
        }
        else {
          null
        } ?: return
        // Each file's absolute path becomes a remote file address, and an empty list ends the drop
        // without scheduling an action.
        val localFiles = files.map { it.absolutePath.toRemoteFileAddress() }
        if (localFiles.isEmpty()) return
        val action = DndFileFromClientFsToBackend(localFiles, targetId, actionType, orderType)
        action.scheduleRunDndActionOnBackend(pane)
      }
      else -> return
    }
  }

  private fun extractSupportedSourceOrNull(obj: Any): ThinClientDndAttachedObject? {
    return when {
      obj is ThinClientDndAttachedObject -> obj

      // Only native events whose transferable offers the Java file list flavor count as local
      // files.
      obj is DnDNativeTarget.EventInfo && obj.isFileFromLocalFileSystem ->
        ThinClientDndAttachedObject.LocalFiles(obj.transferable)

      else -> null
    }
  }

  private val DnDNativeTarget.EventInfo.isFileFromLocalFileSystem: Boolean
    get() = transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
}
