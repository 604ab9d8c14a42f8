/*
 * Resolves message keys of the host backend's bundle and fills the placeholders from params.
 */
package com.jetbrains.rdserver

import com.intellij.DynamicBundle

/** The host backend's messages. */
object SplitBackendBundle : DynamicBundle("messages.SplitBackendBundle") {
  fun message(key: String, vararg params: Any?): String = getMessage(key, *params)
}
