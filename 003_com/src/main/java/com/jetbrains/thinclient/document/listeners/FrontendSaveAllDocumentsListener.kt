/*
 * Hooks the platform's event that fires before all documents are saved, and submits a save-all
 * request through the async request executor of the frontend app session.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.openapi.fileEditor.FileDocumentManagerListener
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendSaveAllRequest
import com.jetbrains.thinclient.frontendAppSession

class FrontendSaveAllDocumentsListener : FileDocumentManagerListener {
  override fun beforeAllDocumentsSaving() {
    FrontendAsyncRequestExecutor.getInstance(frontendAppSession).submitRequest(FrontendSaveAllRequest())
  }

  companion object {
    /**
     * Shared flag: while it holds any non-null value, the refresh and save-settings listeners
     * return without submitting anything.
     */
    var state: String? = null
      get() = field
      set(value) {
        field = value
      }

    init {
      if (state != null) {
        state = ""
      }
    }
  }
}
