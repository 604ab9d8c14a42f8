// Stand-in for the host IDE platform's tool window decorator: a panel with an optional header above the contents.
package com.intellij.toolWindow

import com.intellij.openapi.wm.impl.InternalDecorator
import java.awt.BorderLayout
import javax.swing.JComponent

class InternalDecoratorImpl : InternalDecorator() {
  var headerComponent: JComponent? = null
    set(value) {
      field?.let(::remove)
      field = value
      value?.let { add(it, BorderLayout.NORTH) }
    }
}
