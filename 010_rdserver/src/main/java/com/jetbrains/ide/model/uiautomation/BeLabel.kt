/*
 * Declares a label whose plain text is a property the client follows.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

class BeLabel(text: String) : BeAbstractText() {
  val text: IProperty<String> = Property(text)
}
