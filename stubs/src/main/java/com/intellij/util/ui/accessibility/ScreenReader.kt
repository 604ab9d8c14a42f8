// Stand-in for the host IDE platform's screen reader support: none is active.
package com.intellij.util.ui.accessibility

object ScreenReader {
  /**
   * Always false; the platform checks the system.
   */
  @JvmStatic
  fun isActive(): Boolean = false
}
