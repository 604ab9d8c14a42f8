// Stand-in for the host IDE platform's mod command: a command that edits the options of an inspection.
package com.intellij.modcommand

class ModEditOptions : ModCommand
