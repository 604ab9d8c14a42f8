/*
 * Data types for the font metrics shared between host and client: a key naming the font kind,
 * style, size, scale and rendering hints, and the character advances measured for that key.
 * FontMetrics pairs one key with its advances, and the rendering properties carry a list of such
 * pairs.
 */
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.platform.codeWithMe.lux.LxTextAntialiasing

enum class FontType {
  UI,
  Editor,
  Monospaced,
}

/** What a set of font metrics was captured for. */
data class FontMetricsKey(
  val fontType: FontType,
  val style: Int,
  val fontSize: Float,
  val monitorScale: Float,
  val antiAliasing: LxTextAntialiasing,
  val fractionalMetrics: Boolean,
)

/** The advances of the ASCII characters, of a double-width glyph and of a Hangul syllable. */
class CharacterAdvances(
  val widths: FloatArray,
  val doubleWidthGlyphsWidth: Float,
  val hangulWidth: Float,
)

/**
 * Keys compare by value over all six fields, so the same Editor font at size 13 on scales 1.0 and
 * 2.0 gives two different keys; FontMetrics itself compares by identity.
 */
class FontMetrics(
  val key: FontMetricsKey,
  val advances: CharacterAdvances,
)

/** The host's text rendering hints for the UI and the editor, with the metrics of the fonts it uses. */
class RemoteTextRenderingProperties(
  val uiAntiAliasing: LxTextAntialiasing,
  val uiFractionalMetrics: Boolean,
  val editorAntiAliasing: LxTextAntialiasing,
  val editorFractionalMetrics: Boolean,
  val fontMetrics: List<FontMetrics>,
)
