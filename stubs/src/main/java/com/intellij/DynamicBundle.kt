// Stand-in for the host IDE platform's message bundle base: messages from the named resource bundle,
// a message being its key where the bundle or the key is missing.
package com.intellij

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

abstract class DynamicBundle(private val bundleName: String) {
  private val bundle: ResourceBundle? by lazy {
    try {
      ResourceBundle.getBundle(bundleName)
    }
    catch (e: MissingResourceException) {
      null
    }
  }

  fun getMessage(key: String, vararg params: Any?): String {
    val pattern = bundle?.takeIf { it.containsKey(key) }?.getString(key) ?: key
    return MessageFormat.format(pattern, *params)
  }
}
