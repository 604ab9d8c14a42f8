// Stand-in for the host IDE platform's action toolbar: a component that updates its actions' presentations.
package com.intellij.openapi.actionSystem

import java.awt.Component
import java.awt.Dimension

interface ActionToolbar {
  fun updateActionsAsync()

  companion object {
    @JvmField
    val DEFAULT_MINIMUM_BUTTON_SIZE: Dimension = Dimension(22, 22)

    /** The toolbar [component] lies in, if any. */
    @JvmStatic
    fun findToolbarBy(component: Component): ActionToolbar? =
      generateSequence(component.parent) { it.parent }.filterIsInstance<ActionToolbar>().firstOrNull()
  }
}
