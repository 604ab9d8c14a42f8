// Stand-in for the host IDE platform's text antialiasing setting: greyscale antialiasing in the UI and the editor.
package com.intellij.ide.ui

import java.awt.RenderingHints

object AntialiasingType {
  @Suppress("UNUSED_PARAMETER")
  @JvmStatic
  fun getKeyForCurrentScope(inEditor: Boolean): Any = RenderingHints.VALUE_TEXT_ANTIALIAS_ON
}
