// Stand-in for the host IDE platform's XML helper: parses a text into its root element with JDOM.
package com.intellij.openapi.util

import org.jdom.Element
import org.jdom.input.SAXBuilder
import java.io.StringReader

object JDOMUtil {
  @JvmStatic
  fun load(text: String): Element = SAXBuilder().build(StringReader(text)).rootElement
}
