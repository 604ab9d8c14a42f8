/*
 * Keeps a duration as two reactive properties, its text and its unit, both starting from the
 * default. entry rebuilds a DurationEntry from the two on every read, and isDefault compares it
 * with the default using data-class equality.
 */
package com.intellij.platform.split.connection.controlCenterTab.property

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import kotlin.time.DurationUnit

/** A duration setting of the widget, [name]d, edited as its number text [value] and its [unit]. */
class ConnectionConfigDurationProperty(val name: String, private val default: DurationEntry) : ConnectionConfigProperty<DurationEntry> {
  val value: IProperty<String> = Property(default.value)
  val unit: IProperty<DurationUnit> = Property(default.unit)

  val entry: DurationEntry get() = DurationEntry(value.value, unit.value)

  override val isDefault: Boolean get() = entry == default

  override fun reset() {
    // Each set may fire its own change, so a subscriber can first see the default text paired with
    // the old unit.
    value.set(default.value)
    unit.set(default.unit)
  }

  /** Calls [handler] with the entry each time its number or unit changes while [lifetime] lives. */
  fun subscribeOnChange(lifetime: Lifetime, handler: (DurationEntry) -> Unit) {
    value.change.advise(lifetime) { handler(entry) }
    unit.change.advise(lifetime) { handler(entry) }
  }
}
