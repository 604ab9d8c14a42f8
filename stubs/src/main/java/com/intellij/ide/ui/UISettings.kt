// Stand-in for the host IDE platform's UI settings: their defaults.
package com.intellij.ide.ui

import java.awt.RenderingHints

class UISettings {
  companion object {
    @JvmStatic
    fun getEditorFractionalMetricsHint(): Any = RenderingHints.VALUE_FRACTIONALMETRICS_OFF

    @JvmStatic
    fun isIdeHelpTooltipEnabled(): Boolean = true
  }
}
