// Stand-in for the host IDE platform's mod command: a command that moves a file.
package com.intellij.modcommand

class ModMoveFile : ModCommand
