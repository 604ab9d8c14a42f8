// Stand-in for the host IDE platform's UI form builder: rows laid out top to bottom in a Swing panel, their
// bound fields applied through the dialog panel the form belongs to.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import javax.swing.BoxLayout
import javax.swing.JLabel
import javax.swing.JPanel

open class Panel internal constructor(internal val dialogPanel: DialogPanel, internal val container: JPanel) {
  init {
    container.layout = BoxLayout(container, BoxLayout.Y_AXIS)
  }

  fun row(label: String? = null, init: Row.() -> Unit): Row {
    val row = Row(dialogPanel, this)
    if (label != null) row.label(label)
    row.init()
    container.add(row.container)
    return row
  }

  fun panel(init: Panel.() -> Unit): Panel {
    val panel = Panel(dialogPanel, JPanel())
    panel.init()
    container.add(panel.container)
    return panel
  }

  /** Lays out the rows [init] adds; this form keeps one spacing. */
  @Suppress("UNUSED_PARAMETER")
  fun customizeSpacingConfiguration(spacingConfiguration: IntelliJSpacingConfiguration, init: Panel.() -> Unit) = init()

  fun buttonsGroup(title: String? = null, init: Panel.() -> Unit): ButtonsGroup {
    if (!title.isNullOrEmpty()) container.add(JLabel(title))
    val group = ButtonsGroup(dialogPanel, this)
    group.init()
    return group
  }

  internal open fun radioButtonAdded(button: javax.swing.JRadioButton, value: Any?) {}
}
