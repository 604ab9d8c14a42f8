// Stand-in for the host IDE platform's ModHighlight mod-command: only its kind is told apart here.
package com.intellij.modcommand

class ModHighlight : ModCommand
