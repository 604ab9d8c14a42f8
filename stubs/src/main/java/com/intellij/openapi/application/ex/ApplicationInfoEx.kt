// Stand-in for the host IDE platform's extended application info: the build's dates.
package com.intellij.openapi.application.ex

import java.util.Calendar

abstract class ApplicationInfoEx {
  abstract val isEAP: Boolean

  abstract fun getBuildTime(): Calendar

  abstract fun getMajorReleaseBuildDate(): Calendar
}
