// Stand-in for the host IDE platform's link between files and their documents: the pairs registered here. Saving
// tells the listeners of the application's bus first; the documents here hold no unsaved changes of their own.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.editor.Document
import com.intellij.openapi.vfs.VirtualFile
import java.util.concurrent.ConcurrentHashMap

class FileDocumentManager {
  private val files = ConcurrentHashMap<Document, VirtualFile>()

  fun register(file: VirtualFile, document: Document) {
    files[document] = file
  }

  fun getFile(document: Document): VirtualFile? = files[document]

  fun saveAllDocuments() {
    ApplicationManager.getApplication().messageBus.syncPublisher(FileDocumentManagerListener.TOPIC).beforeAllDocumentsSaving()
  }

  companion object {
    private val instance = FileDocumentManager()

    @JvmStatic
    fun getInstance(): FileDocumentManager = instance
  }
}
