// Stand-in for the host IDE platform's tool window decorator: a panel with an optional header above the contents.
package com.intellij.toolWindow

import java.awt.BorderLayout
import javax.swing.JComponent
import javax.swing.JPanel

class InternalDecoratorImpl : JPanel(BorderLayout()) {
  var headerComponent: JComponent? = null
    set(value) {
      field?.let(::remove)
      field = value
      value?.let { add(it, BorderLayout.NORTH) }
    }
}
