// Stand-in for the host side of the Lux renderer: draws a window into a back buffer and counts the graphics handed
// out since the last flush; nothing goes to the client. The flush-aware alarm watches its flushes.
package com.jetbrains.rdserver.lux.adapter

import com.intellij.openapi.util.Disposer
import com.jetbrains.rdserver.lux.services.LuxHostConnection
import com.jetbrains.rdserver.lux.util.LuxFlushAwareAlarm
import java.awt.Color
import java.awt.Font
import java.awt.FontMetrics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.image.BufferedImage

class LuxGraphicsAdapter(val connection: LuxHostConnection, private val adapter: LuxComponentAdapter) {
  private var color: Color = Color.BLACK
  private var background: Color = Color.WHITE
  private var font: Font? = null
  private var operations = 0
  private val flushAlarm = LuxFlushAwareAlarm(adapter)

  var backBuffer: BufferedImage? = null
    private set

  fun createGraphics(): Graphics2D {
    val width = maxOf(1, adapter.window.width)
    val height = maxOf(1, adapter.window.height)
    val buffer = backBuffer?.takeIf { it.width == width && it.height == height }
                 ?: BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB).also { backBuffer = it }
    operations++
    return buffer.createGraphics().also { g ->
      g.color = color
      g.background = background
      font?.let { g.font = it }
    }
  }

  fun getFontMetrics(font: Font): FontMetrics {
    val g = (backBuffer ?: BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)).createGraphics()
    try {
      return g.getFontMetrics(font)
    }
    finally {
      g.dispose()
    }
  }

  fun setColor(color: Color) {
    this.color = color
  }

  fun setBackground(color: Color) {
    background = color
  }

  fun setFont(font: Font) {
    this.font = font
  }

  fun setGraphicsConfiguration(configuration: GraphicsConfiguration) {
    backBuffer = null
  }

  fun drawOperationsCollected(): Int = operations

  fun clear() {
    operations = 0
  }

  fun flush() {
    operations = 0
    flushAlarm.notifyFlush()
  }

  fun dispose() {
    backBuffer = null
    Disposer.dispose(flushAlarm)
  }
}
