// Stand-in for the host IDE platform's mod command: a command that copies text to the clipboard.
package com.intellij.modcommand

class ModCopyToClipboard(val content: String) : ModCommand
