/*
 * Gives this module's localized messages by key.
 */
package com.jetbrains.rd.platform.codeWithMe

import com.intellij.DynamicBundle

object PlatformSplitBundle : DynamicBundle("messages.PlatformSplitBundle") {
  /**
   * params fill the message's placeholders.
   */
  fun message(key: String, vararg params: Any?): String = getMessage(key, *params)
}
