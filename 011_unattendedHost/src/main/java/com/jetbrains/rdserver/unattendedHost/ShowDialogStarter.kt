/*
 * An application starter that needs a UI. It handles both its own start and command lines sent to
 * an IDE that is already running, and both go through runProcessExternalCommandLine. invokeAction
 * lets that code run an action by its id.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.ModernApplicationStarter

/** Shows the dialog the command line names (settings, plug-ins, or one an action opens) in the running host. */
class ShowDialogStarter : ModernApplicationStarter() {
  override val isHeadless: Boolean
    get() = false

  override suspend fun start(args: List<String>) {
    // Only the argument at index 1 is passed, and getOrNull passes null when there is none.
    val result = runProcessExternalCommandLine(args.getOrNull(1), this)
    // Only a result that carries a message prints anything.
    result.message?.let(::println)
  }

  override fun canProcessExternalCommandLine(): Boolean = true

  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult =
    runProcessExternalCommandLine(args.getOrNull(1), this)

  fun invokeAction(actionId: String) {
    // An unknown id fails with IllegalStateException rather than going on with a null action.
    val action = ActionManager.getInstance().getAction(actionId) ?: error("No action $actionId")
    action.actionPerformed(AnActionEvent(javaClass.simpleName))
  }
}
