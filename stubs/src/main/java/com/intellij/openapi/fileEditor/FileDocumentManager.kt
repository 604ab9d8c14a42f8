// Stand-in for the host IDE platform's link between files and their documents: the pairs registered here.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.editor.Document
import com.intellij.openapi.vfs.VirtualFile
import java.util.concurrent.ConcurrentHashMap

class FileDocumentManager {
  private val files = ConcurrentHashMap<Document, VirtualFile>()

  fun register(file: VirtualFile, document: Document) {
    files[document] = file
  }

  fun getFile(document: Document): VirtualFile? = files[document]

  companion object {
    private val instance = FileDocumentManager()

    @JvmStatic
    fun getInstance(): FileDocumentManager = instance
  }
}
