/*
 * Protocol models of a project view pane the host shares. The nodes sit in a viewable map keyed by
 * id and form a tree through parentId. Signals carry the client's navigation, drag-and-drop and
 * clipboard requests back to the host.
 */
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.ide.model.RdDndTargetType
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

/** A node of a shared project view pane; [parentId] is null for the nodes at the top. */
class ProjectViewNodeModel(
  val id: Int,
  val parentId: Int?,
  val name: String,
  val icon: IconModel?,
  val filePath: String?,
  val dndTargetType: RdDndTargetType,
)

/** What a client asks of the host for project view nodes through its clipboard actions. */
class ProjectViewClipboardRequest(val kind: Kind, val ids: List<Int>) {
  enum class Kind { Copy, Cut, Paste, Delete }
}

/** A project view pane the host shares with a client: its tab, its nodes, and the client's requests. */
class ProjectViewPaneModel(
  val id: String,
  val name: String,
  val weight: Int,
  val icon: IconModel?,
  val popupActionGroup: String,
  val dndEnabled: Boolean,
) {
  /**
   * Keyed by node id; a node's parentId names another key of this map, or is null for a top node.
   */
  val nodes = ViewableMap<Int, ProjectViewNodeModel>()
  val navigate = Signal<Int>()
  val runDndAction = Signal<DndAction>()
  val clipboard = Signal<ProjectViewClipboardRequest>()
}
