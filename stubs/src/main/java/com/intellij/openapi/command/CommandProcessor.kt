// Stand-in for the host IDE platform's command processor: this host runs no commands, so none is running now.
package com.intellij.openapi.command

class CommandProcessor {
  val currentCommandName: String?
    get() = null

  val isUndoTransparentActionInProgress: Boolean
    get() = false

  companion object {
    private val instance = CommandProcessor()

    @JvmStatic
    fun getInstance(): CommandProcessor = instance
  }
}
