// Stand-in for the host IDE platform's icon loading: this host draws no icons, so there is nothing to activate.
package com.intellij.ui

open class IconManager {
  companion object {
    @JvmStatic
    fun activate(manager: IconManager?) {}
  }
}
