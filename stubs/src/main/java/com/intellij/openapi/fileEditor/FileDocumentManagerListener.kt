// Stand-in for the host IDE platform's document saving listener.
package com.intellij.openapi.fileEditor

interface FileDocumentManagerListener {
  fun beforeAllDocumentsSaving() {}
}
