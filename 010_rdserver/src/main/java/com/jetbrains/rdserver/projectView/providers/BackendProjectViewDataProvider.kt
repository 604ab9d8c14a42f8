/*
 * Publishes action data for a client's project view selection. dataSnapshot reads the session and
 * selection from the snapshot, keeps the selected project view nodes, and fills the sink with
 * eager values and lazy suppliers derived from them. Many of those values go through psiItems,
 * which maps each node to a file system item with findPsiFileSystemItem. Edit providers pass
 * through withCheckingPermissions, which yields null unless the session has file write access.
 */
package com.jetbrains.rdserver.projectView.providers

import com.intellij.ide.CopyPasteDelegator
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.projectView.impl.ModuleGroup
import com.intellij.ide.projectView.impl.moduleContext
import com.intellij.ide.projectView.impl.moduleContexts
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.module.ModuleGrouper
import com.intellij.openapi.module.ModuleUtilCore
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileSystemItem
import com.intellij.psi.util.PsiUtilCore
import com.jetbrains.rdserver.actions.BackendActionDataProvider
import com.jetbrains.rdserver.actions.BackendDataKeys
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.projectView.BackendIdeView
import javax.swing.JPanel

/**
 * Supplies project view data keys for the project view selection of a client session.
 * Copy, cut, paste and delete providers are only offered when the client has file write access.
 */
@Suppress("UnstableApiUsage")
class BackendProjectViewDataProvider : BackendActionDataProvider {

  override fun dataSnapshot(sink: DataSink, snapshot: DataSnapshot) {
    // Without a session or a selection, nothing is published to the sink.
    val session = snapshot[BackendDataKeys.PROJECT_SESSION] ?: return
    val selection = snapshot[BackendDataKeys.PROJECT_VIEW_SELECTION] ?: return

    // Nodes of other types are dropped first. takeIf then turns an empty result into null, so a
    // selection with no ProjectViewNode makes every derived key below null rather than an empty
    // array.
    val selectedNodes = selection.getNodes(session).filterIsInstance<ProjectViewNode<*>>().takeIf { it.isNotEmpty() }
    val project = session.project

    // Copy, cut and paste work on the PSI items of the selected nodes
    val delegator = object : CopyPasteDelegator(project, JPanel()) {
      // Yields an empty array when no selected node resolves to a file system item.
      override fun getSelectedElements(dataContext: DataContext): Array<PsiFileSystemItem> {
        return psiItems(selectedNodes)?.toTypedArray() ?: arrayOf()
      }
    }
    sink[LangDataKeys.IDE_VIEW] = BackendIdeView { psiItems(selectedNodes) }

    // Each edit provider is null when the client lacks file write access, though the delegator is
    // built either way.
    sink[PlatformDataKeys.COPY_PROVIDER] = session.withCheckingPermissions { delegator.copyProvider }
    sink[PlatformDataKeys.CUT_PROVIDER] = session.withCheckingPermissions { delegator.cutProvider }
    sink[PlatformDataKeys.PASTE_PROVIDER] = session.withCheckingPermissions { delegator.pasteProvider }
    sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] = session.withCheckingPermissions {
      BackendProjectViewDeleteElementProvider
    }

    // singleOrNull makes this null for two or more nodes, so only a one-node selection sets a
    // selected item.
    sink[PlatformCoreDataKeys.SELECTED_ITEM] = selectedNodes?.singleOrNull()
    sink[PlatformCoreDataKeys.SELECTED_ITEMS] = selectedNodes?.toTypedArray()

    sink.lazy(CommonDataKeys.NAVIGATABLE_ARRAY) { selectedNodes?.toTypedArray() }
    sink.lazy(PlatformDataKeys.VIRTUAL_FILE_ARRAY) {
      psiItems(selectedNodes)?.map { it.virtualFile }?.toTypedArray()
    }
    sink.lazy(CommonDataKeys.VIRTUAL_FILE) { psiItems(selectedNodes)?.firstOrNull()?.virtualFile }
    sink.lazy(LangDataKeys.PSI_ELEMENT_ARRAY) {
      selectedNodes?.mapNotNull { it.value as? PsiElement }?.toTypedArray()
    }
    sink.lazy(LangDataKeys.PSI_ELEMENT) { selectedNodes?.firstNotNullOfOrNull { it.value as? PsiElement } }
    // Prefers the first selected directory and otherwise falls back to the directory of the first
    // selected file. For example, selecting file a.txt and directory lib gives lib.
    sink.lazy(LangDataKeys.PASTE_TARGET_PSI_ELEMENT) {
      psiItems(selectedNodes)?.filterIsInstance<PsiDirectory>()?.firstOrNull()
        ?: psiItems(selectedNodes)?.firstNotNullOfOrNull { (it as? PsiFile)?.containingDirectory }
    }
    sink.lazy(PlatformCoreDataKeys.MODULE) {
      val items = psiItems(selectedNodes) ?: return@lazy null
      // A module is returned only when every resolved item maps to the same module. Items from two
      // modules give null.
      items.mapNotNull { ModuleUtilCore.findModuleForPsiElement(it) }.distinct().singleOrNull()
    }

    sink.lazyNull(LangDataKeys.MODULE_CONTEXT)
    sink.lazy(LangDataKeys.MODULE_CONTEXT) {
      // Only a single selected node yields a module context.
      val node = selectedNodes?.singleOrNull() ?: return@lazy null
      moduleContext(session.project, node.value)
    }
    sink.lazy(LangDataKeys.MODULE_CONTEXT_ARRAY) {
      val values = selectedNodes?.mapNotNull { it.value }?.toTypedArray() ?: arrayOf()
      moduleContexts(session.project, values).toTypedArray()
    }

    sink.lazy(ModuleGroup.ARRAY_DATA_KEY) {
      val grouper = ModuleGrouper.instanceFor(session.project)
      val selectedModules = psiItems(selectedNodes).orEmpty().mapNotNull { ModuleUtilCore.findModuleForPsiElement(it) }
      // Filtering the grouper's module list keeps its order and lists each module once, even when
      // several selected items resolve to it.
      grouper.allModules.filter { it in selectedModules }.map {
        ModuleGroup(listOf(it.moduleFilePath))
      }.toTypedArray()
    }
  }

  /**
   * The getter runs only when write access is granted. Otherwise the result is null.
   */
  private fun <T> ClientProjectSession.withCheckingPermissions(getter: () -> T): T? {
    if (!ClientPermissionManager.getInstance(this).hasFileWriteAccess()) return null

    return getter()
  }

  private fun findPsiFileSystemItem(node: AbstractTreeNode<*>): PsiFileSystemItem? {
    // Resolution tries the value itself as a file system item, then a PSI element's containing
    // file, then the node's virtual file looked up in its project. Anything else gives null.
    return when (val value = node.value) {
      is PsiFileSystemItem -> value
      is PsiElement -> value.containingFile
      else -> (node as? ProjectViewNode<*>)?.virtualFile?.let { PsiUtilCore.findFileSystemItem(node.project, it) }
    }
  }

  private fun psiItems(nodes: Collection<ProjectViewNode<*>>?): List<PsiFileSystemItem>? {
    // Both null input and an empty mapping return null, so callers chain ?. and treat either as no
    // items.
    nodes ?: return null
    return nodes.mapNotNull { findPsiFileSystemItem(it) }.takeIf { it.isNotEmpty() }
  }
}
