// Stand-in for the host IDE platform's mod command executor: it runs the commands it knows (composite ones in order,
// messages to the log) and reports the others as done, as this host has no editors to change.
package com.intellij.lang.impl.modcommand

import com.intellij.modcommand.ActionContext
import com.intellij.modcommand.ModCommand
import com.intellij.modcommand.ModCommandExecutor
import com.intellij.modcommand.ModCompositeCommand
import com.intellij.modcommand.ModDisplayMessage
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.Editor

open class ModCommandExecutorImpl : ModCommandExecutor {
  override fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?) {
    val result = executeInBatch(context, command)
    if (result is ModCommandExecutor.BatchExecutionResult.Error) LOG.warn(result.message)
  }

  override fun executeInBatch(context: ActionContext, command: ModCommand): ModCommandExecutor.BatchExecutionResult = when (command) {
    is ModCompositeCommand -> command.commands().map { executeInBatch(context, it) }
      .firstOrNull { it is ModCommandExecutor.BatchExecutionResult.Error } ?: ModCommandExecutor.BatchExecutionResult.Success
    is ModDisplayMessage -> if (command.kind == ModDisplayMessage.MessageKind.ERROR) ModCommandExecutor.BatchExecutionResult.Error(command.messageText)
                            else ModCommandExecutor.BatchExecutionResult.Success
    else -> ModCommandExecutor.BatchExecutionResult.Success
  }

  private companion object {
    val LOG = Logger.getInstance(ModCommandExecutorImpl::class.java)
  }
}
