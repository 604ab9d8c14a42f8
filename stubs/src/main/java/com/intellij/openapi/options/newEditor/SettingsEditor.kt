// Stand-in for the host IDE platform's settings dialog content: shows the component of the page selected.
package com.intellij.openapi.options.newEditor

import com.intellij.openapi.options.Configurable
import java.awt.BorderLayout
import javax.swing.JPanel

open class SettingsEditor : JPanel(BorderLayout()) {
  fun select(configurable: Configurable) {
    removeAll()
    configurable.createComponent()?.let { add(it, BorderLayout.CENTER) }
    revalidate()
    repaint()
  }
}
