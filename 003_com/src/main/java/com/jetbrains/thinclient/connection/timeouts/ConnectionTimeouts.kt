/*
 * Holds one stale-latency limit in milliseconds. The shared current instance sets it to 10,000 ms,
 * ten seconds, and every call wraps it in a new Timeout.
 */
package com.jetbrains.thinclient.connection.timeouts

/** The time limits the thin client applies to its connection. */
class ConnectionTimeouts(private val staleLatencyMillis: Long) {
  /** How long a reported network latency stays current without a newer report. */
  fun staleLatencyTimeout(): Timeout = Timeout(staleLatencyMillis)

  class Timeout(private val millis: Long) {
    fun value(): Long = millis
  }

  companion object {
    val current: ConnectionTimeouts = ConnectionTimeouts(staleLatencyMillis = 10_000)
  }
}
