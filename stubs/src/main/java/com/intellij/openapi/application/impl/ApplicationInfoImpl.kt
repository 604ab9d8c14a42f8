// Stand-in for the host IDE platform's application info: this host is a release build, no early-access one,
// built when it started; it names itself plainly and has no product code.
package com.intellij.openapi.application.impl

import com.intellij.openapi.application.ex.ApplicationInfoEx
import com.intellij.openapi.util.BuildNumber
import java.util.Calendar

class ApplicationInfoImpl private constructor() : ApplicationInfoEx() {
  private val startTime: Calendar = Calendar.getInstance()

  override fun isEAP(): Boolean = false

  override fun getBuildTime(): Calendar = startTime.clone() as Calendar

  override fun getMajorReleaseBuildDate(): Calendar = getBuildTime()

  override fun getVersionName(): String = "IDE"

  fun getFullApplicationName(): String = getVersionName()

  override fun getBuild(): BuildNumber = BuildNumber("", "1.0")

  companion object {
    private val instance = ApplicationInfoImpl()

    @JvmStatic
    fun getShadowInstance(): ApplicationInfoImpl = instance
  }
}
