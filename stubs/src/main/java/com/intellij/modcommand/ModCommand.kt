// Stand-in for the host IDE platform's mod-command: a change an intention or fix describes, for an executor to apply.
package com.intellij.modcommand

sealed interface ModCommand {
  companion object {
    /** A command that shows [message] as an error instead of changing anything. */
    @JvmStatic
    fun error(message: String): ModCommand = ModDisplayMessage(message)
  }
}
