// Stand-in for the host IDE platform's id that merges the commands of one document for undo.
package com.intellij.openapi.editor.actionSystem

import com.intellij.openapi.editor.Document

class DocCommandGroupId private constructor(val document: Document) {
  companion object {
    @JvmStatic
    fun noneGroupId(document: Document): DocCommandGroupId = DocCommandGroupId(document)
  }
}
