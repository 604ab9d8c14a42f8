// Stand-in for the host IDE platform's ModUpdateFileText mod-command: only its kind is told apart here.
package com.intellij.modcommand

class ModUpdateFileText : ModCommand
