/*
 * Sends a host document's text to a client by pushing it into the open patch session.
 */
package com.jetbrains.rd.ide.document

import com.intellij.openapi.editor.Document
import com.jetbrains.rd.ide.model.RdDocumentTextItem
import com.jetbrains.rd.ide.requests.PatchEngine

/** A document synchronizer that sends its changes through the patches of [engine]. */
class PatchEngineDocumentSynchronizer(
  val documentId: Long,
  override val document: Document,
  private val engine: PatchEngine
) : DocumentSynchronizer {
  /** Sends the whole text, for a client that opens the document. */
  fun sendInitialTextChange() {
    // Needs an open patch session, or currentChangeScope throws; the text goes out when the
    // outermost session closes.
    engine.currentChangeScope.pushChange(RdDocumentTextItem(documentId, document.text))
  }
}
