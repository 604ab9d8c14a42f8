// Stand-in for the host IDE platform's editor font preferences: the JDK's monospaced font at its default size.
package com.intellij.openapi.editor.colors

import java.awt.Font

class FontPreferences {
  val fontFamily: String = Font.MONOSPACED
  val regularSubFamily: String? = null
  val boldSubFamily: String? = null

  /**
   * Always 13 here, whatever the family; the platform gives the size set for that family.
   */
  @Suppress("UNUSED_PARAMETER")
  fun getSize2D(fontFamily: String): Float = 13f
}
