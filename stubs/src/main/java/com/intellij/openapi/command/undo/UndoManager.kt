// Stand-in for the host IDE platform's undo manager of a project: the project service registered for it.
package com.intellij.openapi.command.undo

import com.intellij.openapi.project.Project

abstract class UndoManager {
  abstract val isUndoInProgress: Boolean
  abstract val isRedoInProgress: Boolean

  companion object {
    @JvmStatic
    fun getInstance(project: Project): UndoManager = project.getService(UndoManager::class.java)
  }
}
