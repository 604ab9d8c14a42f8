// Stand-in for the host IDE platform's ModOpenUrl mod-command: only its kind is told apart here.
package com.intellij.modcommand

class ModOpenUrl : ModCommand
