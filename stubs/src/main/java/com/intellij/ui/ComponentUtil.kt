// Stand-in for the host IDE platform's component helpers.
package com.intellij.ui

import java.awt.Component

object ComponentUtil {
  /** The nearest ancestor of [component] (or itself) of [type]. */
  @JvmStatic
  fun <T> getParentOfType(type: Class<out T>, component: Component?): T? =
    generateSequence(component) { it.parent }.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }
}
