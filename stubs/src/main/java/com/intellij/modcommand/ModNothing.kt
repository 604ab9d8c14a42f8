// Stand-in for the host IDE platform's ModNothing mod-command: only its kind is told apart here.
package com.intellij.modcommand

class ModNothing : ModCommand
