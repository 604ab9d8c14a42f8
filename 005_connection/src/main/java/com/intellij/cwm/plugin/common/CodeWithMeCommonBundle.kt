package com.intellij.cwm.plugin.common

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

/** The messages shared by the host and client sides, from `messages/CodeWithMeCommonBundle.properties`. */
object CodeWithMeCommonBundle {
  private const val BUNDLE = "messages.CodeWithMeCommonBundle"

  private val bundle: ResourceBundle? by lazy {
    try {
      ResourceBundle.getBundle(BUNDLE)
    }
    catch (e: MissingResourceException) {
      null
    }
  }

  /** The message under [key] with [params] filled in; the key itself where no message is there. */
  fun message(key: String, vararg params: Any?): String {
    val pattern = bundle?.takeIf { it.containsKey(key) }?.getString(key) ?: key
    return MessageFormat.format(pattern, *params)
  }
}
