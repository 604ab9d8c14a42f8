// Stand-in for the host IDE platform's mod command: a command that starts a live template.
package com.intellij.modcommand

class ModStartTemplate : ModCommand
