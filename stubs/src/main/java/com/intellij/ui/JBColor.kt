// Stand-in for the host IDE platform's theme-aware colour: a colour for the light theme and one for the
// dark theme; this stand-in shows the light one.
package com.intellij.ui

import java.awt.Color
import javax.swing.UIManager

open class JBColor(regular: Color, dark: Color) : Color(regular.rgb, true) {
  constructor(rgba: Int, darkRgba: Int) : this(Color(rgba, true), Color(darkRgba, true))

  companion object {
    @JvmField
    val MAGENTA: JBColor = JBColor(Color.MAGENTA, Color.MAGENTA)

    @JvmField
    val GRAY: JBColor = JBColor(Color.GRAY, Color.GRAY)

    @JvmField
    val gray: JBColor = GRAY

    @JvmField
    val PINK: JBColor = JBColor(Color.PINK, Color.PINK)

    /** The theme's colour of that name, or the default. */
    @JvmStatic
    fun namedColor(propertyName: String, defaultColor: Color): JBColor =
      (UIManager.getColor(propertyName) ?: defaultColor).let { JBColor(it, it) }

    @JvmField
    val PanelBackground: Color = UIManager.getColor("Panel.background") ?: Color.WHITE

    @JvmStatic
    fun foreground(): Color = UIManager.getColor("Label.foreground") ?: Color.BLACK

    @JvmStatic
    fun background(): Color = UIManager.getColor("Panel.background") ?: Color.WHITE

    @JvmStatic
    fun border(): Color = UIManager.getColor("Separator.foreground") ?: Color.GRAY
  }
}
