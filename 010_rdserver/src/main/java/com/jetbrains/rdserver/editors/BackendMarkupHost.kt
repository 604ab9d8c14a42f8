/*
 * Keeps a session's markup contributors in two concurrent maps, one keyed by a document and
 * project pair and one keyed by editor, and looks contributors up in each.
 */
package com.jetbrains.rdserver.editors

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

/** Sends the highlighting of a document or an editor to a client. */
interface MarkupContributor {
  /** Sends the whole highlighting again, after the client's copy was replaced. */
  fun recoverMarkupState()
}

/** The markup contributors of a client session, per document of a project and per editor. */
class BackendMarkupHost {
  /**
   * Keyed by the pair, so one document open in two projects has a contributor for each project.
   */
  val documentContributors: MutableMap<Pair<Document, Project>, MarkupContributor> = ConcurrentHashMap()
  val editorContributors: MutableMap<Editor, MarkupContributor> = ConcurrentHashMap()

  fun getContributor(document: Document, project: Project): MarkupContributor? = documentContributors[document to project]

  /**
   * Returns null when the editor has no contributor in this session.
   */
  fun getContributor(editor: Editor): MarkupContributor? = editorContributors[editor]

  companion object {
    fun getInstance(session: ClientAppSession): BackendMarkupHost = session.getService(BackendMarkupHost::class.java)
  }
}
