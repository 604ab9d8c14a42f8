/*
 * Presents a client screen to AWT as a graphics configuration. It has its own raster device, the
 * default RGB colour model, and a default transform that scales by the screen's factor.
 */
package com.jetbrains.rdserver.lux.awt.graphics

import java.awt.GraphicsConfiguration
import java.awt.GraphicsDevice
import java.awt.Rectangle
import java.awt.geom.AffineTransform
import java.awt.image.ColorModel

/** A screen of a client, with its [screenBounds] and [scale], as the host draws its Lux windows for it. */
class LuxGraphicsConfiguration(private val screenBounds: Rectangle, val scale: Double) : GraphicsConfiguration() {
  /**
   * The device lists this configuration as both its only and its default configuration.
   */
  private val device = object : GraphicsDevice() {
    override fun getType(): Int = TYPE_RASTER_SCREEN

    override fun getIDstring(): String = "Lux $screenBounds"

    override fun getConfigurations(): Array<GraphicsConfiguration> = arrayOf(this@LuxGraphicsConfiguration)

    override fun getDefaultConfiguration(): GraphicsConfiguration = this@LuxGraphicsConfiguration
  }

  override fun getDevice(): GraphicsDevice = device

  override fun getColorModel(): ColorModel = ColorModel.getRGBdefault()

  override fun getColorModel(transparency: Int): ColorModel = ColorModel.getRGBdefault()

  override fun getDefaultTransform(): AffineTransform = AffineTransform.getScaleInstance(scale, scale)

  override fun getNormalizingTransform(): AffineTransform = AffineTransform()

  /**
   * Returns a copy, so callers cannot change the stored bounds.
   */
  override fun getBounds(): Rectangle = Rectangle(screenBounds)

  /**
   * Two configurations with equal bounds and scale are equal, and hashCode agrees with this, so
   * they work as map keys.
   */
  override fun equals(other: Any?): Boolean =
    other is LuxGraphicsConfiguration && other.screenBounds == screenBounds && other.scale == scale

  override fun hashCode(): Int = screenBounds.hashCode() * 31 + scale.hashCode()

  override fun toString(): String = "LuxGraphicsConfiguration($screenBounds, scale $scale)"
}
