// Stand-in for the host IDE platform's help tooltip: the description as the component's plain tooltip.
package com.intellij.ide

import javax.swing.JComponent

class HelpTooltip {
  private var description: String? = null

  fun setDescription(description: String?): HelpTooltip {
    this.description = description
    return this
  }

  fun installOn(component: JComponent) {
    component.toolTipText = description
  }

  companion object {
    @JvmStatic
    fun dispose(component: JComponent) {
      component.toolTipText = null
    }

    /** Plain tooltips hide on their own. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun hide(component: JComponent) {}
  }
}
