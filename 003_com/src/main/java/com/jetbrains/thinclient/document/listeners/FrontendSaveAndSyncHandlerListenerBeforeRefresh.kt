/*
 * Suspending callable that submits a refresh request to the frontend app session's async request
 * executor, unless the shared save-all state is set.
 */
package com.jetbrains.thinclient.document.listeners

import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendRefreshRequest
import com.jetbrains.thinclient.frontendAppSessionOrNull

internal class FrontendSaveAndSyncHandlerListenerBeforeRefresh {
  suspend operator fun invoke() {
    // Nothing is sent while the shared state is set
    if (FrontendSaveAllDocumentsListener.state != null) {
      return
    }

    (frontendAppSessionOrNull
      ?: return).let {
      FrontendAsyncRequestExecutor.getInstance(it).submitRequest(FrontendRefreshRequest())
    }
  }
}
