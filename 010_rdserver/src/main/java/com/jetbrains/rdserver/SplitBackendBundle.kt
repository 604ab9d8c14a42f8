package com.jetbrains.rdserver

import java.text.MessageFormat
import java.util.ResourceBundle

/** The host backend's messages, from `messages/SplitBackendBundle.properties`; a key without a message reads as itself. */
object SplitBackendBundle {
  private val bundle: ResourceBundle? by lazy { runCatching { ResourceBundle.getBundle("messages.SplitBackendBundle") }.getOrNull() }

  fun message(key: String, vararg params: Any?): String =
    MessageFormat.format(bundle?.takeIf { it.containsKey(key) }?.getString(key) ?: key, *params)
}
