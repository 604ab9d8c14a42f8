// Stand-in for the host IDE platform's mod command: a command that highlights ranges.
package com.intellij.modcommand

class ModHighlight : ModCommand
