// Stand-in for the host IDE platform's dialog builder: a modal option dialog around the center panel; OK is
// taken only once the panel's checks pass. Without a display no dialog shows and it answers cancel.
package com.intellij.openapi.ui

import java.awt.GraphicsEnvironment
import javax.swing.JComponent
import javax.swing.JOptionPane

open class DialogBuilder {
  var centerPanel: JComponent? = null
  var title: String? = null
  private val okAction = CustomizableAction("OK")
  private val cancelAction = CustomizableAction("Cancel")

  fun addOkAction(): CustomizableAction = okAction

  fun addCancelAction(): CustomizableAction = cancelAction

  fun show(): Int {
    if (GraphicsEnvironment.isHeadless()) return DialogWrapper.CANCEL_EXIT_CODE
    while (true) {
      val options = arrayOf(okAction.text, cancelAction.text)
      val choice = JOptionPane.showOptionDialog(null, centerPanel, title, JOptionPane.OK_CANCEL_OPTION,
                                                JOptionPane.PLAIN_MESSAGE, null, options, options[0])
      if (choice != JOptionPane.OK_OPTION) return DialogWrapper.CANCEL_EXIT_CODE
      val failed = (centerPanel as? DialogPanel)?.validateAll().orEmpty()
      if (failed.isEmpty()) return DialogWrapper.OK_EXIT_CODE
      JOptionPane.showMessageDialog(null, failed.joinToString("\n") { it.message }, title, JOptionPane.WARNING_MESSAGE)
    }
  }

  class CustomizableAction(internal var text: String) {
    @JvmName("changeText")
    fun setText(text: String) {
      this.text = text
    }
  }
}
