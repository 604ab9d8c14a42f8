// Stand-in for the host IDE platform's ModCopyToClipboard mod-command: only its kind is told apart here.
package com.intellij.modcommand

class ModCopyToClipboard : ModCommand
