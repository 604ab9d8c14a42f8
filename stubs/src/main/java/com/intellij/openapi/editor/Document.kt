// Stand-in for the host IDE platform's text document: its text and line structure.
package com.intellij.openapi.editor

interface Document {
  val text: String
  val textLength: Int
    get() = text.length
  val lineCount: Int

  fun getLineStartOffset(line: Int): Int

  fun getLineEndOffset(line: Int): Int

  fun setReadOnly(isReadOnly: Boolean)
}
