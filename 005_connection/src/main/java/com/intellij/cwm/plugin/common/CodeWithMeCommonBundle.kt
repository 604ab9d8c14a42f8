/*
 * Resolves message keys from the shared bundle and formats them with the given parameters.
 */
package com.intellij.cwm.plugin.common

import com.intellij.DynamicBundle

/** The messages shared by the host and client sides. */
object CodeWithMeCommonBundle : DynamicBundle("messages.CodeWithMeCommonBundle") {
  fun message(key: String, vararg params: Any?): String = getMessage(key, *params)
}
