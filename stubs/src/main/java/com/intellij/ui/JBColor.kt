// Stand-in for the host IDE platform's theme-aware colour: a colour for the light theme and one for the
// dark theme; this stand-in shows the light one.
package com.intellij.ui

import java.awt.Color

open class JBColor(regular: Color, val dark: Color) : Color(regular.rgb, true) {
  companion object {
    @JvmField
    val MAGENTA: JBColor = JBColor(Color.MAGENTA, Color.MAGENTA)
  }
}
