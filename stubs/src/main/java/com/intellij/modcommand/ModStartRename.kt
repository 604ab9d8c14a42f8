// Stand-in for the host IDE platform's ModStartRename mod-command: only its kind is told apart here.
package com.intellij.modcommand

class ModStartRename : ModCommand
