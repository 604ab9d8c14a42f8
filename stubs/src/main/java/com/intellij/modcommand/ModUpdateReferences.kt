// Stand-in for the host IDE platform's ModUpdateReferences mod-command: only its kind is told apart here.
package com.intellij.modcommand

class ModUpdateReferences : ModCommand
