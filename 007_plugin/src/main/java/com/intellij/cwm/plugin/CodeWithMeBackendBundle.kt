/*
 * Resolves host-side message keys from its bundle and formats them with the given parameters.
 */
package com.intellij.cwm.plugin

import com.intellij.DynamicBundle

/** The messages of the host side. */
object CodeWithMeBackendBundle : DynamicBundle("messages.CodeWithMeBackendBundle") {
  fun message(key: String, vararg params: Any?): String = getMessage(key, *params)
}
