// Stand-in for the host IDE platform's command processor: the command that runs now, if any.
package com.intellij.openapi.command

class CommandProcessor {
  @Volatile
  var currentCommandName: String? = null

  @Volatile
  var isUndoTransparentActionInProgress: Boolean = false

  companion object {
    private val instance = CommandProcessor()

    @JvmStatic
    fun getInstance(): CommandProcessor = instance
  }
}
