// Stand-in for the host IDE platform's switch of the new UI.
package com.intellij.ui

object ExperimentalUI {
  @JvmStatic
  fun isNewUI(): Boolean = NewUiValue.isEnabled()

  @JvmStatic
  fun setNewUI(value: Boolean) = NewUiValue.setEnabled(value)
}
