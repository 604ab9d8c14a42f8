// Stand-in for the host IDE platform's colour scheme: the text attributes set for each key.
package com.intellij.openapi.editor.colors

import com.intellij.openapi.editor.markup.TextAttributes
import java.util.concurrent.ConcurrentHashMap

class EditorColorsScheme {
  val fontPreferences: FontPreferences = FontPreferences()

  val attributes: MutableMap<TextAttributesKey, TextAttributes> = ConcurrentHashMap()

  /**
   * Unset keys give null, where the platform follows the key's fallback key.
   */
  fun getAttributes(key: TextAttributesKey): TextAttributes? = attributes[key]

  fun setAttributes(key: TextAttributesKey, value: TextAttributes) {
    attributes[key] = value
  }
}
