// Stand-in for the host IDE platform's mod command: a command that starts an in-place rename.
package com.intellij.modcommand

class ModStartRename : ModCommand
