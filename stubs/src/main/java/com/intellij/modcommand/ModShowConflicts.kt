// Stand-in for the host IDE platform's mod command: a command that shows conflicts found before a change.
package com.intellij.modcommand

class ModShowConflicts : ModCommand
