/*
 * Suspending callable that submits a save-settings request built from the save task and the
 * immediacy flag, unless the shared save-all state is set or no frontend app session exists.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendSaveSettingsRequest
import com.jetbrains.thinclient.frontendAppSessionOrNull

internal class FrontendSaveAndSyncHandlerListenerBeforeSave(
  private val task: SaveAndSyncHandler.SaveTask,
  private val forceExecuteImmediately: Boolean,
) {
  suspend operator fun invoke() {
    // Nothing is sent while the shared state is set
    if (FrontendSaveAllDocumentsListener.state != null) {
      return
    }

    (frontendAppSessionOrNull
      ?: return).let {
      // The task's force-saving-all-settings flag and the constructor's forceExecuteImmediately
      // pass unchanged into the request.
      FrontendAsyncRequestExecutor.getInstance(it).submitRequest(FrontendSaveSettingsRequest(task.forceSavingAllSettings, forceExecuteImmediately))
    }
  }
}
