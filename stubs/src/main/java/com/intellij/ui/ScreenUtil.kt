// Stand-in for the host IDE platform's screen helpers: fits a rectangle into the screen it is on.
package com.intellij.ui

import java.awt.GraphicsEnvironment
import java.awt.Rectangle

object ScreenUtil {
  /** Moves and shrinks [bounds] to lie inside the usable area of the screens; left as is on a host with none. */
  @JvmStatic
  fun fitToScreen(bounds: Rectangle) {
    if (GraphicsEnvironment.isHeadless()) return
    // Always the default screen here; the platform fits into the screen the rectangle is on.
    val screen = GraphicsEnvironment.getLocalGraphicsEnvironment().maximumWindowBounds
    bounds.width = minOf(bounds.width, screen.width)
    bounds.height = minOf(bounds.height, screen.height)
    bounds.x = bounds.x.coerceIn(screen.x, screen.x + screen.width - bounds.width)
    bounds.y = bounds.y.coerceIn(screen.y, screen.y + screen.height - bounds.height)
  }
}
