/*
 * Declares what every document synchronizer exposes: the host document.
 */
package com.jetbrains.rd.ide.document

import com.intellij.openapi.editor.Document

/** Keeps a document of the host in step with its copy on a client. */
interface DocumentSynchronizer {
  val document: Document
}
