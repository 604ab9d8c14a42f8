/*
 * Tracks which host editors a client session shows as text controls. register stores each
 * synchronizer in the session's map by text control id and also on the editor itself. It can then
 * be found from the id through the session, or from the editor alone. A synchronizer also queues
 * the caret position in the patch engine's current change scope.
 */
package com.jetbrains.rdserver.editors

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.Key
import com.jetbrains.rd.ide.model.RdCaretStateItem
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.requests.PatchEngine
import java.util.concurrent.ConcurrentHashMap

/** Keeps an editor of the host in step with its text control on a client. */
class EditorSynchronizer(val textControlId: TextControlId, val editor: Editor, private val engine: PatchEngine) {
  /** Sends where the caret is, for a client that opens the editor. */
  fun sendInitialCaretState() {
    // The caret offset is added to whatever change scope is current in the engine.
    engine.currentChangeScope.pushChange(RdCaretStateItem(textControlId, editor.caretOffset))
  }
}

/** The editors of the host shown as text controls on a client session. */
class BackendEditorHost {
  private val synchronizers = ConcurrentHashMap<TextControlId, EditorSynchronizer>()

  fun register(synchronizer: EditorSynchronizer) {
    // A second synchronizer with the same id replaces the first one in the map.
    synchronizers[synchronizer.textControlId] = synchronizer
    // Stored on the editor so that the companion's editor-based lookups work without the session.
    synchronizer.editor.putUserData(SYNCHRONIZER, synchronizer)
  }

  fun tryGetSynchronizer(id: TextControlId): EditorSynchronizer? = synchronizers[id]

  companion object {
    private val SYNCHRONIZER = Key.create<EditorSynchronizer>("backend.editorSynchronizer")

    fun getInstance(session: ClientAppSession): BackendEditorHost = session.getService(BackendEditorHost::class.java)

    fun getTextControlId(editor: Editor): TextControlId? = getSynchronizer(editor)?.textControlId

    /** The synchronizer of this editor, if it is shared with a client. */
    fun getSynchronizer(editor: Editor): EditorSynchronizer? = editor.getUserData(SYNCHRONIZER)
  }
}

/** The id of the text control this editor is shown as on a client, if it is shared. */
fun Editor.getTextControlId(): TextControlId? = BackendEditorHost.getTextControlId(this)
