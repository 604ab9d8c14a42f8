// Stand-in for the host IDE platform's UI form builder: bindings of fields to properties, applied on apply().
@file:JvmName("Bindings")

package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.ComboBox
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import javax.swing.JToggleButton
import kotlin.reflect.KMutableProperty0

fun <T : TextFieldWithBrowseButton> Cell<T>.bindText(property: KMutableProperty0<String>): Cell<T> {
  // Read once here; the platform's binding also reads the property again when the panel is reset.
  component.text = property.get()
  dialogPanel.onApply { property.set(component.text) }
  return this
}

fun <T, C : ComboBox<T>> Cell<C>.bindItem(property: MutableProperty<T?>): Cell<C> {
  component.selectedItem = property.get()
  @Suppress("UNCHECKED_CAST")
  dialogPanel.onApply { property.set(component.selectedItem as T?) }
  return this
}

fun <T : JToggleButton> Cell<T>.selected(value: Boolean): Cell<T> {
  component.isSelected = value
  return this
}

fun <T> KMutableProperty0<T>.toMutableProperty(): MutableProperty<T> {
  val property = this
  return object : MutableProperty<T> {
    override fun get(): T = property.get()

    override fun set(value: T) = property.set(value)
  }
}

/** The property as one of nullable values; setting null leaves it as it is. */
fun <T : Any> KMutableProperty0<T>.toNullableProperty(): MutableProperty<T?> {
  val property = this
  return object : MutableProperty<T?> {
    override fun get(): T? = property.get()

    override fun set(value: T?) {
      if (value != null) property.set(value)
    }
  }
}
