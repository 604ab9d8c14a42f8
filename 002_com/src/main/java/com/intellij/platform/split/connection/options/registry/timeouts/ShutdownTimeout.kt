/*
 * Exposes the connection layer's soft cancellation timeout as the shutdown wait, through a
 * singleton object that getInstance returns.
 */
package com.intellij.platform.split.connection.options.registry.timeouts

import com.intellij.platform.split.connection.config.registry.ConnectionIntervalSettings
import kotlin.time.Duration

/** How long a terminated session waits for its outbox loop: the connection layer's soft cancellation timeout. */
object ShutdownTimeout {
  fun getInstance(): ShutdownTimeout = this

  /**
   * This is a getter, so the setting is read again on every access rather than cached here.
   */
  val value: Duration get() = ConnectionIntervalSettings.softCancellationTimeout
}
