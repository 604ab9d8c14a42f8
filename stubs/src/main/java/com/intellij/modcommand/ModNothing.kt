// Stand-in for the host IDE platform's mod command: the command that does nothing.
package com.intellij.modcommand

object ModNothing : ModCommand
