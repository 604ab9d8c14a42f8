// Stand-in for the host IDE platform's settings page, with the marker interfaces a page can take.
package com.intellij.openapi.options

import java.awt.Component
import javax.swing.JComponent

interface Configurable {
  /**
   * These are abstract on the platform; here a page defaults to its class's simple name, no
   * component, unmodified and a no-op apply.
   */
  fun getDisplayName(): String = javaClass.simpleName

  fun createComponent(): JComponent? = null

  fun isModified(): Boolean = false

  fun apply() {}

  fun reset() {}

  fun disposeUIResources() {}

  /** A page that tells whether it stands for an instance of a type. */
  interface ClassCastChecker {
    fun <T : Any?> tryToCast(type: Class<T>): Boolean
  }

  /** A page shown without margins. */
  interface NoMargin

  /** A page shown without a scroll pane of the dialog. */
  interface NoScroll

  /** A page whose level (project or application) depends on its instance. */
  interface VariableProjectAppLevel {
    fun isProjectLevel(): Boolean
  }

  /** What a page with a component at the top of the settings dialog can change there. */
  interface TopComponentController {
    fun setLeftComponent(component: Component?)

    fun showProgress(start: Boolean)

    fun showProject(hasProject: Boolean)
  }

  /** A page that puts a component at the top of the settings dialog. */
  interface TopComponentProvider {
    fun getCenterComponent(controller: TopComponentController): Component
  }
}
