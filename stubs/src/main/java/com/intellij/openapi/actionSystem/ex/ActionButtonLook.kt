// Stand-in for the host IDE platform's action button look: fills a popped or pushed button with its background.
package com.intellij.openapi.actionSystem.ex

import com.intellij.openapi.actionSystem.ActionButtonComponent
import java.awt.Graphics
import javax.swing.JComponent

open class ActionButtonLook {
  fun paintBackground(g: Graphics, component: JComponent) {
    val state = (component as? ActionButtonComponent)?.getPopState() ?: ActionButtonComponent.NORMAL
    if (state == ActionButtonComponent.POPPED || state == ActionButtonComponent.PUSHED) {
      g.color = component.background
      g.fillRect(0, 0, component.width, component.height)
    }
  }

  fun updateUI() {}

  companion object {
    @JvmField
    val SYSTEM_LOOK = ActionButtonLook()
  }
}
