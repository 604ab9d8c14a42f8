// Stand-in for the host IDE platform's setting of the new UI: on by default, overridable for one session.
package com.intellij.ui

object NewUiValue {
  @Volatile
  private var enabled = true

  @JvmStatic
  fun isEnabled(): Boolean = enabled

  @JvmStatic
  fun overrideNewUiForOneRemDevSession(newUi: Boolean) {
    enabled = newUi
  }
}
