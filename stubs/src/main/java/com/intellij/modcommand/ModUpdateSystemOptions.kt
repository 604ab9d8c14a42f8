// Stand-in for the host IDE platform's mod command: a command that changes the IDE's settings.
package com.intellij.modcommand

class ModUpdateSystemOptions : ModCommand
