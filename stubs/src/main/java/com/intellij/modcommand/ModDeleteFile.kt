// Stand-in for the host IDE platform's ModDeleteFile mod-command: only its kind is told apart here.
package com.intellij.modcommand

class ModDeleteFile : ModCommand
