// Stand-in for the host IDE platform's font family service: the JDK's font of the family.
package com.intellij.openapi.editor.impl

import java.awt.Font

object FontFamilyService {
  /**
   * Sub-families are ignored here; the platform uses them to choose the face.
   */
  @Suppress("UNUSED_PARAMETER")
  @JvmStatic
  fun getFont(family: String, regularSubFamily: String?, boldSubFamily: String?, style: Int, size: Float): Font =
    Font(family, style, 1).deriveFont(size)
}
