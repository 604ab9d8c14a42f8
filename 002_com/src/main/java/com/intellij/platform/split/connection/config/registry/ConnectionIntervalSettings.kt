/*
 * A process-wide object holds the connection layer's timings, and getInstance returns that same
 * object. Each timing is an IntervalSetting: a named duration that starts at its default and can
 * be replaced at runtime. The nested object's reconnect delay is a fixed constant that nothing
 * here can change.
 */
package com.intellij.platform.split.connection.config.registry

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** The timing settings of the connection layer, with their defaults. */
object ConnectionIntervalSettings {
  fun getInstance(): ConnectionIntervalSettings = this

  /** How long a terminated lifetime waits for a softly cancelled job before cancelling it. */
  val softCancellationTimeout: Duration = 5.seconds

  /** The timings of connection state changes. */
  object ConnectionStateRegistry {
    fun getInstance(): ConnectionStateRegistry = this

    /** The delay before the next reconnect attempt, in milliseconds. */
    fun currentValue(): Long = 1000L

    /** How long a connection waits for one of its transport creators. */
    fun timeout(): IntervalSetting = transportTimeout

    /** How long a created transport may take to become ready. */
    fun readyTimeout(): IntervalSetting = transportReadyTimeout

    private val transportTimeout = IntervalSetting("transport.timeout", 30.seconds)
    private val transportReadyTimeout = IntervalSetting("transport.ready.timeout", 10.seconds)
  }

  /**
   * These three have update functions below. The two nested transport timeouts have none of their
   * own, but a caller holding their IntervalSetting can still update it.
   */
  private val idleTimeout = IntervalSetting("connection.idle.timeout", 60.seconds)
  private val pingsInterval = IntervalSetting("connection.pings.interval", 1.seconds)
  private val terminationDelay = IntervalSetting("transport.lifetime.termination.delay", 5.seconds)

  fun idleTimeoutSetting(): IntervalSetting = idleTimeout

  fun pingsIntervalSetting(): IntervalSetting = pingsInterval

  fun terminationDelaySetting(): IntervalSetting = terminationDelay

  fun updateIdleTimeout(value: Duration) = idleTimeout.update(value)

  fun updatePingsInterval(value: Duration) = pingsInterval.update(value)

  fun updateTerminationDelay(value: Duration) = terminationDelay.update(value)

  /** A timing setting: its [name], and its value (its default until the widget changes it). */
  class IntervalSetting(val name: String, default: Duration) {
    // It is volatile so that a value written by update on one thread is seen by readers on other
    // threads without locking.
    @Volatile
    private var current: Duration = default

    fun value(): Duration = current

    fun update(value: Duration) {
      current = value
    }
  }
}
