// Stand-in for the host IDE platform's executor of mod commands.
package com.intellij.modcommand

import com.intellij.openapi.editor.Editor

interface ModCommandExecutor {
  fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?)

  fun executeInBatch(context: ActionContext, command: ModCommand): BatchExecutionResult

  /** How running a command without the user went: done, or the message telling why not. */
  sealed interface BatchExecutionResult {
    object Success : BatchExecutionResult

    class Error(val message: String) : BatchExecutionResult
  }
}
