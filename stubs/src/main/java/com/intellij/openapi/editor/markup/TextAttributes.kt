// Stand-in for the host IDE platform's text attributes: colours and font style.
package com.intellij.openapi.editor.markup

import java.awt.Color

data class TextAttributes(
  val foregroundColor: Color? = null,
  val backgroundColor: Color? = null,
  val fontType: Int = 0
)
