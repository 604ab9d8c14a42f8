// Stand-in for the host IDE platform's mod command: a command that opens a URL.
package com.intellij.modcommand

class ModOpenUrl(val url: String) : ModCommand
