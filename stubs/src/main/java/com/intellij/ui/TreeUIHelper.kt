// Stand-in for the host IDE platform's tree helpers: this host has no speed search to install.
package com.intellij.ui

import javax.swing.JTree

class TreeUIHelper {
  @Suppress("UNUSED_PARAMETER")
  fun installTreeSpeedSearch(tree: JTree) {}

  companion object {
    private val instance = TreeUIHelper()

    @JvmStatic
    fun getInstance(): TreeUIHelper = instance
  }
}
