// Stand-in for the host IDE platform's ModEditOptions mod-command: only its kind is told apart here.
package com.intellij.modcommand

class ModEditOptions : ModCommand
