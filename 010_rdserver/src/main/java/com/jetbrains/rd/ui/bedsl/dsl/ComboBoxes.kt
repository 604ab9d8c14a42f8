/*
 * Builds a combo box from items, reporting selections back as items.
 */
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime

/**
 * A combo box showing [items] as the controls [toControl] makes, with [selected] selected; [onSelected] gets each
 * item the client selects while [lifetime] lives.
 */
fun <T> combobox(
  lifetime: Lifetime,
  items: List<T>,
  selected: T,
  tooltip: String,
  onSelected: (T) -> Unit,
  toControl: (T) -> BeControl,
): BeComboBox {
  val comboBox = BeComboBox()
  comboBox.tooltip.set(tooltip.ifEmpty { null })
  comboBox.values.addAll(items.map(toControl))
  // indexOf gives -1 when selected is not in items, so nothing is selected.
  comboBox.selectedIndex.set(items.indexOf(selected))
  // getOrNull drops indexes outside items, e.g. -1, so onSelected gets only real items.
  comboBox.selectedIndex.change.advise(lifetime) { index -> items.getOrNull(index)?.let(onSelected) }
  return comboBox
}
