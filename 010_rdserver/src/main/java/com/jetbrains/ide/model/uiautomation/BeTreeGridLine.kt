/*
 * Declares a tree grid line as a control, so lines nest and are selected one by one.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList

/** A line of a tree grid, with the lines under it and whether it is selected. */
class BeTreeGridLine : BeControl() {
  /**
   * Starts false; every line, at any depth, has its own flag.
   */
  val isSelected: IProperty<Boolean> = Property(false)
  val children: ViewableList<BeTreeGridLine> = ViewableList()
}
