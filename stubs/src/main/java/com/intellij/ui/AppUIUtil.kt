// Stand-in for the host IDE platform's application UI helpers.
package com.intellij.ui

import java.awt.RenderingHints

object AppUIUtil {
  @JvmStatic
  fun getAdjustedFractionalMetricsValue(): Any = RenderingHints.VALUE_FRACTIONALMETRICS_OFF
}
