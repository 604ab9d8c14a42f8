// Stand-in for the host IDE platform's setting of the new UI: on by default, overridable for one session.
package com.intellij.ui

object NewUiValue {
  @Volatile
  private var setting = true

  @Volatile
  private var sessionOverride: Boolean? = null

  @JvmStatic
  fun isEnabled(): Boolean = sessionOverride ?: setting

  @JvmStatic
  fun setEnabled(value: Boolean) {
    setting = value
  }

  @JvmStatic
  fun overrideNewUiForOneRemDevSession(newUi: Boolean) {
    sessionOverride = newUi
  }
}
