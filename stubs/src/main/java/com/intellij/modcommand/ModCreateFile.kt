// Stand-in for the host IDE platform's mod command: a command that creates a file.
package com.intellij.modcommand

class ModCreateFile : ModCommand
