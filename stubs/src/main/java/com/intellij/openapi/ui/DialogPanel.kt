// Stand-in for the host IDE platform's form panel: applies its bound fields to their properties on apply().
package com.intellij.openapi.ui

import java.awt.BorderLayout
import javax.swing.JPanel

class DialogPanel : JPanel(BorderLayout()) {
  private val applyCallbacks = mutableListOf<() -> Unit>()
  private val validations = mutableListOf<() -> ValidationInfo?>()

  fun onApply(callback: () -> Unit) {
    applyCallbacks.add(callback)
  }

  fun onValidateOnApply(validation: () -> ValidationInfo?) {
    validations.add(validation)
  }

  /** The failed checks of the fields. */
  fun validateAll(): List<ValidationInfo> = validations.mapNotNull { it() }

  fun apply() {
    applyCallbacks.forEach { it() }
  }
}
