/*
 * Adds volatile flags for undo, redo and a client request in progress to UndoManager, and maps a
 * document's file to a session's file id through VirtualFile.bind.
 */
package com.jetbrains.rdserver.undo

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.command.undo.DocumentReference
import com.intellij.openapi.command.undo.UndoManager
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rdserver.vfs.bind

/** The undo manager of a shared project: it knows whether an undo or redo asked by a client is being processed. */
class BackendUndoManager : UndoManager() {
  /**
   * Volatile, so a flag set on one thread is seen at once by readers on others.
   */
  @Volatile
  override var isUndoInProgress: Boolean = false

  @Volatile
  override var isRedoInProgress: Boolean = false

  @Volatile
  var isFrontendRequestProcessing: Boolean = false

  /** The id the client of [session] knows the file of [docRef] by. */
  fun getFileId(session: ClientAppSession, docRef: DocumentReference): RdFileId? = docRef.file?.bind(session)
}
