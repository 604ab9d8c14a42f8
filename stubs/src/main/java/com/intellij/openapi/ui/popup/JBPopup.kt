// Stand-in for the host IDE platform's popup window.
package com.intellij.openapi.ui.popup

interface JBPopup {
  fun cancel() {}

  /**
   * This is fixed at false here, while a platform popup reports whether it is showing.
   */
  fun isVisible(): Boolean = false
}
