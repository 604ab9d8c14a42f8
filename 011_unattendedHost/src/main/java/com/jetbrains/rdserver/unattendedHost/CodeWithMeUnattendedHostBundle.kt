/*
 * Resolves this module's localized strings from its message bundle, filling in the given
 * parameters.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.DynamicBundle

internal object CodeWithMeUnattendedHostBundle : DynamicBundle("messages.CodeWithMeUnattendedHostBundle") {
  fun message(key: String, vararg params: Any?): String = getMessage(key, *params)
}
