// Stand-in for the host IDE platform's mod command: a command that shows a message (an error, for one).
package com.intellij.modcommand

class ModDisplayMessage(val messageText: String, val kind: MessageKind) : ModCommand {
  enum class MessageKind { INFORMATION, ERROR }
}
