/*
 * Declares a label variant whose text carries its own drawing attributes.
 */
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

class BeRichText(text: RichText) : BeAbstractText() {
  val text: IProperty<RichText> = Property(text)
}
