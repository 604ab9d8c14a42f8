/*
 * Gives text controls a shared mnemonic-index property that labels and rich text inherit.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

/** A control showing text, with the index of its mnemonic character (-1: none). */
abstract class BeAbstractText : BeControl() {
  val shortcutIndex: IProperty<Int> = Property(-1)
}
