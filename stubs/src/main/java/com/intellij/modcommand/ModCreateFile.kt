// Stand-in for the host IDE platform's ModCreateFile mod-command: only its kind is told apart here.
package com.intellij.modcommand

class ModCreateFile : ModCommand
