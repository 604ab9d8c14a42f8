/*
 * Forwards the platform's refresh and save hooks by building a request object for each hook and
 * invoking it at once.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.intellij.ide.SaveAndSyncHandlerListener

/** Asks the host to refresh before the frontend refreshes, and to save its settings before the frontend saves. */
class FrontendSaveAndSyncHandlerListener : SaveAndSyncHandlerListener {
  override suspend fun beforeRefresh() {
    FrontendSaveAndSyncHandlerListenerBeforeRefresh()()
  }

  override suspend fun beforeSave(task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {
    // The save task and the immediacy flag are handed on unchanged.
    FrontendSaveAndSyncHandlerListenerBeforeSave(task, forceExecuteImmediately)()
  }
}
