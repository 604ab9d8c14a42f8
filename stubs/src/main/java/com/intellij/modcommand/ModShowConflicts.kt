// Stand-in for the host IDE platform's ModShowConflicts mod-command: only its kind is told apart here.
package com.intellij.modcommand

class ModShowConflicts : ModCommand
