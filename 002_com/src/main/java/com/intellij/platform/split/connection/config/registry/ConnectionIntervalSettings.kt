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
    fun timeout(): DurationSetting = DurationSetting(30.seconds)

    /** How long a created transport may take to become ready. */
    fun readyTimeout(): DurationSetting = DurationSetting(10.seconds)
  }

  class DurationSetting(private val value: Duration) {
    fun value(): Duration = value
  }
}
