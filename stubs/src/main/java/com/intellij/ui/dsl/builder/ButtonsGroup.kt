// Stand-in for the host IDE platform's UI form builder: a group of radio buttons bound to one property.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import javax.swing.ButtonGroup
import javax.swing.JRadioButton

class ButtonsGroup internal constructor(dialogPanel: DialogPanel, parent: Panel) :
  Panel(dialogPanel, parent.container) {
  private val group = ButtonGroup()
  private val buttons = mutableListOf<Pair<JRadioButton, Any?>>()

  override fun radioButtonAdded(button: JRadioButton, value: Any?) {
    group.add(button)
    buttons.add(button to value)
  }

  /** Selects the button of the property's value, and sets the property to the selected button's value on apply. */
  fun <T> bind(property: MutableProperty<T>, type: Class<T>): ButtonsGroup {
    buttons.firstOrNull { it.second == property.get() }?.first?.isSelected = true
    dialogPanel.onApply {
      buttons.firstOrNull { it.first.isSelected }?.let { property.set(type.cast(it.second)) }
    }
    return this
  }
}
