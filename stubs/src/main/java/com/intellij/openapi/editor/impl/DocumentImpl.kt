// Stand-in for the host IDE platform's document: text split into lines at '\n' (and at '\r' where accepted).
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.Document

class DocumentImpl(text: CharSequence, acceptSlashR: Boolean = false) : Document {
  /**
   * Here '\r' is rewritten to '\n' when accepted and otherwise kept as text. The platform keeps
   * '\r' as a separator when accepted and otherwise refuses it.
   */
  override val text: String = if (acceptSlashR) text.toString().replace("\r\n", "\n").replace('\r', '\n') else text.toString()
  private val lineStarts: List<Int> = listOf(0) + this.text.indices.filter { this.text[it] == '\n' }.map { it + 1 }

  override val lineCount: Int
    get() = if (text.isEmpty()) 0 else lineStarts.size - (if (text.endsWith('\n')) 1 else 0)

  override fun getLineStartOffset(line: Int): Int = lineStarts[line]

  override fun getLineEndOffset(line: Int): Int = if (line + 1 < lineStarts.size) lineStarts[line + 1] - 1 else text.length

  /** This document has no edits to refuse, so being read-only changes nothing. */
  override fun setReadOnly(isReadOnly: Boolean) {}
}
