// Stand-in for the host IDE platform's mod command: a command that deletes a file.
package com.intellij.modcommand

class ModDeleteFile : ModCommand
