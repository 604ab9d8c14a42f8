// Stand-in for the Lux renderer of the client: keeps a bitmap the size of its panel and paints it; the host's
// drawing ([graphics]) is not replayed into it.
package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.ide.model.LxGraphics
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Graphics2D
import java.awt.image.BufferedImage
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.JComponent

class LuxRenderer(lifetime: Lifetime, private val component: JComponent, private val graphics: LxGraphics) {
  val listeners: MutableList<LuxRendererListener> = CopyOnWriteArrayList()

  private var bitmap: BufferedImage? = null

  init {
    lifetime.onTermination { bitmap = null }
  }

  val bitmapSizeInBytes: Long
    get() = bitmap?.let { it.width.toLong() * it.height * 4 } ?: 0

  /** Makes the bitmap fit the panel again and tells the listeners. */
  fun updateRenderer() {
    val width = component.width
    val height = component.height
    if (width > 0 && height > 0 && (bitmap?.width != width || bitmap?.height != height)) {
      bitmap = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
    }
    listeners.forEach { it.rendererUpdated() }
  }

  fun draw(g: Graphics2D) {
    bitmap?.let { g.drawImage(it, 0, 0, null) }
  }
}
