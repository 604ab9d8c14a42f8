/*
 * Declares a combo box whose items are client-shown controls kept in a reactive list.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList

/** A combo box whose items are controls, with the index of the selected one (-1: none). */
open class BeComboBox : BeControlWithValidationOnProperty() {
  val values: ViewableList<BeControl> = ViewableList()
  /**
   * Indexes values, not an item; combobox() maps it back to an item.
   */
  val selectedIndex: IProperty<Int> = Property(-1)
}
