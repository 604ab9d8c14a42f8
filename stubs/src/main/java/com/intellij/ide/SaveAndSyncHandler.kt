// Stand-in for the host IDE platform's save-and-sync handler: only its save task.
package com.intellij.ide

abstract class SaveAndSyncHandler {
  data class SaveTask(val forceSavingAllSettings: Boolean = false)
}
