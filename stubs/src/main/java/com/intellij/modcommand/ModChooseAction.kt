// Stand-in for the host IDE platform's mod command: a command that lets the user choose one of several.
package com.intellij.modcommand

class ModChooseAction : ModCommand
