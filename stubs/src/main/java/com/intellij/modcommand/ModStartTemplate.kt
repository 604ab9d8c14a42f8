// Stand-in for the host IDE platform's ModStartTemplate mod-command: only its kind is told apart here.
package com.intellij.modcommand

class ModStartTemplate : ModCommand
