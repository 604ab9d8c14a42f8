// Stand-in for the host IDE platform's ModMoveFile mod-command: only its kind is told apart here.
package com.intellij.modcommand

class ModMoveFile : ModCommand
