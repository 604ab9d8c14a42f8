/*
 * Builds vertical grids row by row through a builder receiver.
 */
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid

/** A column of the controls [init] adds row by row. */
fun verticalGrid(init: BeGridBuilder.() -> Unit): BeGrid = BeGridBuilder(BeGrid(isHorizontal = false)).apply(init).grid

class BeGridBuilder(val grid: BeGrid) {
  /** Adds the control [init] makes as the grid's next element. */
  fun row(init: () -> BeControl) {
    // Rows are appended in call order, so the first row comes first.
    grid.elements.add(init())
  }
}
