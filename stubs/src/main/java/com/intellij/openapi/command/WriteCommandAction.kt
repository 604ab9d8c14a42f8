// Stand-in for the host IDE platform's undoable write command: this host keeps no write lock and no undo history, so
// the command's action just runs.
package com.intellij.openapi.command

import com.intellij.openapi.project.Project

object WriteCommandAction {
  @JvmStatic
  fun runWriteCommandAction(project: Project?, action: Runnable) = action.run()
}
