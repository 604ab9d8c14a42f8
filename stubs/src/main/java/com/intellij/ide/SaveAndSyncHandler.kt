// Stand-in for the host IDE platform's save-and-sync handler: before it saves or refreshes, it tells the listeners
// of its topic on the application's bus; this host keeps nothing unsaved of its own and has no outside changes to load.
package com.intellij.ide

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.service
import com.intellij.util.messages.Topic

open class SaveAndSyncHandler {
  data class SaveTask(val forceSavingAllSettings: Boolean = false)

  suspend fun save(task: SaveTask, forceExecuteImmediately: Boolean) {
    publisher().beforeSave(task, forceExecuteImmediately)
  }

  suspend fun refresh() {
    publisher().beforeRefresh()
  }

  private fun publisher() = ApplicationManager.getApplication().messageBus.syncPublisher(SaveAndSyncHandlerListener.TOPIC)

  companion object {
    @JvmStatic
    fun getInstance(): SaveAndSyncHandler = service()
  }
}

/** Told by the save-and-sync handler before it refreshes and before it saves. */
interface SaveAndSyncHandlerListener {
  suspend fun beforeRefresh() {}

  suspend fun beforeSave(task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {}

  companion object {
    @JvmField
    val TOPIC: Topic<SaveAndSyncHandlerListener> = Topic(SaveAndSyncHandlerListener::class.java)
  }
}
