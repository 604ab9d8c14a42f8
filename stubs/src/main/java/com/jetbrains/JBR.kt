// Stand-in for the bundled Java runtime's extension API: its font metrics accessor measures glyphs with the
// JDK's own fonts.
package com.jetbrains

import java.awt.Font
import java.awt.font.FontRenderContext

object JBR {
  @JvmStatic
  fun getFontMetricsAccessor(): FontMetricsAccessor = FontMetricsAccessor

  object FontMetricsAccessor {
    fun getMetrics(font: Font, context: FontRenderContext): java.awt.FontMetrics =
      object : java.awt.FontMetrics(font) {
        override fun getFontRenderContext(): FontRenderContext = context
      }

    /** The advance of [codePoint] in the font and rendering context of [metrics]. */
    fun codePointWidth(metrics: java.awt.FontMetrics, codePoint: Int): Float =
      metrics.font.getStringBounds(String(Character.toChars(codePoint)), metrics.fontRenderContext).width.toFloat()
  }
}
