// Stand-in for the host IDE platform's ModCompositeCommand: several mod-commands run in order.
package com.intellij.modcommand

class ModCompositeCommand(private val commands: List<ModCommand>) : ModCommand {
  fun commands(): List<ModCommand> = commands
}
