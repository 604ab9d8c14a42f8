// Stand-in for the host IDE platform's image helpers: plain buffered images (scale 1).
package com.intellij.util.ui

import java.awt.GraphicsConfiguration
import java.awt.image.BufferedImage

object ImageUtil {
  /**
   * The configuration is ignored here; the platform makes a HiDPI-scaled image for it.
   */
  @JvmStatic
  fun createImage(configuration: GraphicsConfiguration?, width: Int, height: Int, type: Int): BufferedImage =
    BufferedImage(width, height, type)
}
