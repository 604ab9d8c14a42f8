/*
 * Maps text antialiasing and fractional metrics hints between AWT hint objects and protocol values
 * by comparing them with the predefined RenderingHints constants.
 */
package com.jetbrains.rd.platform.codeWithMe.lux

import java.awt.RenderingHints

/** The text antialiasing hints of AWT as the protocol carries them. */
enum class LxTextAntialiasing(val awtHint: Any) {
  Default(RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT),
  Off(RenderingHints.VALUE_TEXT_ANTIALIAS_OFF),
  On(RenderingHints.VALUE_TEXT_ANTIALIAS_ON),
  Gasp(RenderingHints.VALUE_TEXT_ANTIALIAS_GASP),
  LcdHrgb(RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB),
  LcdHbgr(RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HBGR),
  LcdVrgb(RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_VRGB),
  LcdVbgr(RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_VBGR),
}

/** The protocol form of an AWT text antialiasing hint; an unknown or missing hint reads as the default. */
fun textAntiAliasingHintToLx(hint: Any?): LxTextAntialiasing =
  LxTextAntialiasing.entries.firstOrNull { it.awtHint == hint } ?: LxTextAntialiasing.Default

fun toAwtHint(antialiasing: LxTextAntialiasing): Any = antialiasing.awtHint

/**
 * Anything other than the ON value, including null or the default hint, counts as off.
 */
fun fractionalMetricsEnabled(hint: Any?): Boolean = hint == RenderingHints.VALUE_FRACTIONALMETRICS_ON

/**
 * Never yields the default hint, so VALUE_FRACTIONALMETRICS_DEFAULT comes back as OFF after a
 * round trip.
 */
fun fractionalMetricsAwtHint(enabled: Boolean): Any =
  if (enabled) RenderingHints.VALUE_FRACTIONALMETRICS_ON else RenderingHints.VALUE_FRACTIONALMETRICS_OFF
