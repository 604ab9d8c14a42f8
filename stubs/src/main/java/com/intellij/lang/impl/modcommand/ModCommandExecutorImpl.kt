// Stand-in for the host IDE platform's mod-command executor: no files or editors are changed here, so
// applying a command does nothing and a batch run succeeds.
package com.intellij.lang.impl.modcommand

import com.intellij.modcommand.ActionContext
import com.intellij.modcommand.ModCommand
import com.intellij.modcommand.ModCommandExecutor
import com.intellij.openapi.editor.Editor

open class ModCommandExecutorImpl : ModCommandExecutor {
  override fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?) = Unit

  override fun executeInBatch(context: ActionContext, command: ModCommand): ModCommandExecutor.BatchExecutionResult =
    ModCommandExecutor.BatchExecutionResult.SUCCESS
}
