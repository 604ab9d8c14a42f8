/*
 * The private constructor keeps v from being instantiated. connectionTimeout wraps the registry's
 * timeout setting, and duration calls the setting's value each time rather than storing it.
 */
package com.intellij.platform.split.connection.q.q

import com.intellij.platform.split.connection.config.registry.ConnectionIntervalSettings
import kotlin.time.Duration

/** The connection timings of the host under their short names. */
class v private constructor() {
  companion object I {
    /** How long a connection waits for one of its transport creators. */
    fun connectionTimeout(): Timeout = Timeout(ConnectionIntervalSettings.ConnectionStateRegistry.timeout())
  }

  class Timeout(private val setting: ConnectionIntervalSettings.IntervalSetting) {
    fun duration(): Duration = setting.value()
  }
}
