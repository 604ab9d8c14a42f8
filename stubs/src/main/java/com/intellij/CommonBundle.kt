// Stand-in for the host IDE platform's common message bundle: this host has no message files, so a
// message is its key.
package com.intellij

object CommonBundle {
  /**
   * The params are ignored here, whereas the platform's bundle formats them into the message.
   */
  @JvmStatic
  fun message(key: String, vararg params: Any): String = key

  @JvmStatic
  fun getCancelButtonText(): String = "Cancel"
}
