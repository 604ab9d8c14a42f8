// Stand-in for the host IDE platform's ModUpdateSystemOptions mod-command: only its kind is told apart here.
package com.intellij.modcommand

class ModUpdateSystemOptions : ModCommand
