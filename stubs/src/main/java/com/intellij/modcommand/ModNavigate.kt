// Stand-in for the host IDE platform's ModNavigate mod-command: only its kind is told apart here.
package com.intellij.modcommand

class ModNavigate : ModCommand
