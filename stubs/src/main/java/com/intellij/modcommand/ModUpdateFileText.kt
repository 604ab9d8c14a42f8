// Stand-in for the host IDE platform's mod command: a command that changes a file's text.
package com.intellij.modcommand

class ModUpdateFileText : ModCommand
