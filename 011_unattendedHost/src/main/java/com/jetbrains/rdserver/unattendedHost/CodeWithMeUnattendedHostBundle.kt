package com.jetbrains.rdserver.unattendedHost

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

/** The unattended host's messages; a key the message file does not hold (or a missing file) stands for itself. */
internal object CodeWithMeUnattendedHostBundle {
  private const val BUNDLE = "messages.CodeWithMeUnattendedHostBundle"

  fun message(key: String, vararg params: Any): String {
    val pattern = try {
      ResourceBundle.getBundle(BUNDLE).getString(key)
    }
    catch (e: MissingResourceException) {
      key
    }
    return MessageFormat.format(pattern, *params)
  }
}
