// Stand-in for the host IDE platform's console hyperlink support: the text of a document line.
package com.intellij.execution.impl

import com.intellij.openapi.editor.Document

object EditorHyperlinkSupport {
  @JvmStatic
  fun getLineText(document: Document, lineNumber: Int, includeEol: Boolean): String {
    val end = document.getLineEndOffset(lineNumber)
    val endWithEol = if (includeEol && end < document.textLength) end + 1 else end
    return document.text.substring(document.getLineStartOffset(lineNumber), endWithEol)
  }
}
