// Stand-in for the host IDE platform's scroll pane factory: a Swing scroll pane, borderless when asked.
package com.intellij.ui

import java.awt.Component
import javax.swing.JScrollPane

object ScrollPaneFactory {
  @JvmStatic
  @JvmOverloads
  fun createScrollPane(view: Component, withoutBorder: Boolean = false): JScrollPane =
    JScrollPane(view).also { if (withoutBorder) it.border = null }
}
