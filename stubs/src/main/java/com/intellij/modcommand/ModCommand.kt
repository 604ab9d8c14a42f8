// Stand-in for the host IDE platform's mod command: a change an intention describes, to be run by an executor.
package com.intellij.modcommand

sealed interface ModCommand {
  companion object {
    @JvmStatic
    fun error(message: String): ModCommand = ModDisplayMessage(message, ModDisplayMessage.MessageKind.ERROR)
  }
}
