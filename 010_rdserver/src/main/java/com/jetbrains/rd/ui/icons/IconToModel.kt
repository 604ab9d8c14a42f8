/*
 * Paints an icon into an ARGB image and encodes that image as PNG bytes for an icon model.
 */
package com.jetbrains.rd.ui.icons

import com.jetbrains.rd.ide.model.IconModel
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import javax.swing.Icon

/** This icon painted into the model a client draws (the picture as PNG bytes). */
fun Icon.toModel(): IconModel {
  // A zero or negative size is raised to 1, because an image cannot be made with no pixels. An
  // empty icon becomes one transparent pixel.
  val image = BufferedImage(iconWidth.coerceAtLeast(1), iconHeight.coerceAtLeast(1), BufferedImage.TYPE_INT_ARGB)
  val graphics = image.createGraphics()
  try {
    paintIcon(null, graphics, 0, 0)
  }
  finally {
    // Runs even if painting throws.
    graphics.dispose()
  }
  val bytes = ByteArrayOutputStream()
  ImageIO.write(image, "png", bytes)
  return IconModel(bytes.toByteArray())
}
