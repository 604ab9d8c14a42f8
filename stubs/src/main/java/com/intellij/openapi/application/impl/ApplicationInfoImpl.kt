// Stand-in for the host IDE platform's application info: this host is a release build, no early-access one,
// built when it started.
package com.intellij.openapi.application.impl

import com.intellij.openapi.application.ex.ApplicationInfoEx
import java.util.Calendar

class ApplicationInfoImpl private constructor() : ApplicationInfoEx() {
  private val startTime: Calendar = Calendar.getInstance()

  override fun getBuildTime(): Calendar = startTime.clone() as Calendar

  override fun getMajorReleaseBuildDate(): Calendar = getBuildTime()

  override val isEAP: Boolean
    get() = false

  companion object {
    private val instance = ApplicationInfoImpl()

    @JvmStatic
    fun getShadowInstance(): ApplicationInfoImpl = instance
  }
}
