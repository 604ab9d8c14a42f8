package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.project.Project
import com.intellij.util.ui.tree.TreeUtil
import com.jetbrains.codeWithMe.model.ProjectViewClipboardRequest
import com.jetbrains.codeWithMe.model.ProjectViewNodeModel
import com.jetbrains.codeWithMe.model.ProjectViewPaneModel
import com.jetbrains.rd.ide.model.RdDndTargetType
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.JTree
import javax.swing.tree.TreePath

class ThinClientProjectViewTest {
  private val model = ProjectViewPaneModel("ProjectPane", "Project", 0, null, "ProjectViewPopupMenu", true).apply {
    for (node in listOf(node(1, null, "app"), node(2, 1, "src"), node(3, 2, "Main.kt"), node(4, null, "docs"))) {
      nodes[node.id] = node
    }
  }
  private val binding = ThinClientProjectViewPaneBinding(Project("demo", "/work/demo"), model)

  private fun node(id: Int, parentId: Int?, name: String) =
    ProjectViewNodeModel(id, parentId, name, null, "/work/demo/$name", RdDndTargetType.Default)

  @Test
  fun `selecting a node by id opens the way to it, and fails for a node the pane has not`() {
    val tree = JTree(ThinClientTreeModel(binding))
    var found: TreePath? = null
    TreeUtil.promiseMakeVisible(tree, ThinClientTreeVisitor(model, 3)).onSuccess { found = it }

    assertEquals(listOf(null, 1, 2, 3), found!!.path.map { (it as ThinClientProjectViewNode).id })
    assertTrue(tree.isExpanded(found!!.parentPath))

    var error: Throwable? = null
    TreeUtil.promiseMakeVisible(tree, ThinClientTreeVisitor(model, 7)).onError { error = it }
    assertTrue(error != null)
  }

  @Test
  fun `cut nodes stay marked until pasted into the selected node`() {
    val requests = ArrayList<ProjectViewClipboardRequest>()
    model.clipboard.advise(Lifetime.Eternal) { requests.add(it) }
    val provider = ThinClientCopyPasteProvider
    provider.cutMarker.clear()

    provider.performCut(selecting(2, 3))
    assertEquals(setOf(2, 3), provider.cutMarker)
    provider.performPaste(selecting(4))

    assertEquals(listOf(ProjectViewClipboardRequest.Kind.Cut to listOf(2, 3), ProjectViewClipboardRequest.Kind.Paste to listOf(4)),
                 requests.map { it.kind to it.ids })
    assertTrue(provider.cutMarker.isEmpty())
  }

  private fun selecting(vararg ids: Int) = object : DataContext {
    @Suppress("UNCHECKED_CAST")
    override fun <T> getData(key: DataKey<T>): T? =
      if (key == PlatformCoreDataKeys.SELECTED_ITEMS) ids.map { ThinClientProjectViewNode(binding, model.nodes[it]) }.toTypedArray() as T
      else null
  }
}
