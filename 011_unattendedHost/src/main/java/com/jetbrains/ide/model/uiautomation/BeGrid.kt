/*
 * A control with an orientation fixed at construction and child controls kept in an observable
 * list.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.ViewableList

/** A row or column of controls. */
class BeGrid(val isHorizontal: Boolean) : BeControl() {
  val elements: ViewableList<BeControl> = ViewableList()
}
