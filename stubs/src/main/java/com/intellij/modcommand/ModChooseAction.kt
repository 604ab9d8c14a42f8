// Stand-in for the host IDE platform's ModChooseAction mod-command: only its kind is told apart here.
package com.intellij.modcommand

class ModChooseAction : ModCommand
