/*
 * Looks up messages by key in the bundle's properties and fills in the parameters.
 */
package com.jetbrains.thinclient

import com.intellij.DynamicBundle

/** The messages of the client side. */
object PlatformFrontendSplitBundle : DynamicBundle("messages.PlatformFrontendSplitBundle") {
  fun message(key: String, vararg params: Any?): String = getMessage(key, *params)
}
