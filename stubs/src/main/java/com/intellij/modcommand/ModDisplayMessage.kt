// Stand-in for the host IDE platform's ModDisplayMessage mod-command: a message to show the user.
package com.intellij.modcommand

class ModDisplayMessage(val messageText: String) : ModCommand
