// Stand-in for the host IDE platform's mod command: a command that updates references after a change.
package com.intellij.modcommand

class ModUpdateReferences : ModCommand
