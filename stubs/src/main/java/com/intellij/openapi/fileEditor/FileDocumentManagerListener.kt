// Stand-in for the host IDE platform's document saving listener, subscribed to its topic on the application's bus.
package com.intellij.openapi.fileEditor

import com.intellij.util.messages.Topic

interface FileDocumentManagerListener {
  fun beforeAllDocumentsSaving() {}

  companion object {
    @JvmField
    val TOPIC: Topic<FileDocumentManagerListener> = Topic(FileDocumentManagerListener::class.java)
  }
}
