/*
 * Declares the display settings of a tree grid as reactive properties.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

/** How a client shows a tree grid: where it scrolls by itself (null: nowhere). */
class BeTreeGridConfiguration {
  /**
   * Null, the start value, turns scrolling off.
   */
  val autoScroll: IProperty<BeScrollSettings?> = Property(null)
}
