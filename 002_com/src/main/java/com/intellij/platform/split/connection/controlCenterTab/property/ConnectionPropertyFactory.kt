/*
 * Builds duration properties and subscribes the given handler on the given lifetime before
 * returning them, so each later change is applied without further wiring.
 */
package com.intellij.platform.split.connection.controlCenterTab.property

import com.intellij.platform.split.connection.config.registry.ConnectionIntervalSettings
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlin.time.DurationUnit

/** Makes the widget's settings, each applying its changes through its handler. */
object ConnectionPropertyFactory {
  fun createDurationProperty(
    lifetime: Lifetime,
    name: String,
    value: Long = 0,
    unit: DurationUnit = DurationUnit.MILLISECONDS,
    onChange: (DurationEntry) -> Unit,
  ): ConnectionConfigDurationProperty =
    ConnectionConfigDurationProperty(name, DurationEntry(value.toString(), unit)).also { it.subscribeOnChange(lifetime, onChange) }

  /**
   * Seeds the property from the setting's current value in whole milliseconds, so 1.5 s shows as
   * 1500 and 0.4 ms truncates to 0.
   */
  fun createDurationProperty(
    lifetime: Lifetime,
    setting: ConnectionIntervalSettings.IntervalSetting,
    onChange: (DurationEntry) -> Unit,
  ): ConnectionConfigDurationProperty =
    createDurationProperty(lifetime, setting.name, setting.value().inWholeMilliseconds, DurationUnit.MILLISECONDS, onChange)
}
