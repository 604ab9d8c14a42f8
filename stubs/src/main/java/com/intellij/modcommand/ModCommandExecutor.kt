// Stand-in for the host IDE platform's mod-command executor: applies mod-commands, with or without the user.
package com.intellij.modcommand

import com.intellij.openapi.editor.Editor

interface ModCommandExecutor {
  fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?)

  fun executeInBatch(context: ActionContext, command: ModCommand): BatchExecutionResult

  /** The outcome of a batch run. */
  enum class BatchExecutionResult { SUCCESS }
}
