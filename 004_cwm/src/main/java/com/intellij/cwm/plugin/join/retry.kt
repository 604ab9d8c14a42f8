/*
 * Retries a suspending action with growing pauses.
 */
package com.intellij.cwm.plugin.join

import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException

private const val FIRST_RETRY_DELAY_MS = 1000L

/**
 * Runs [action]; when it fails, retries it up to [retries] more times, waiting a second before the first
 * retry and [factor] times longer before each next one. The last failure is thrown.
 */
suspend fun <T> withExponentialRetry(factor: Double, retries: Int, action: suspend () -> T): T {
  var delayMs = FIRST_RETRY_DELAY_MS.toDouble()
  // With factor 2 and retries 3, the action runs, waits 1 s, runs, waits 2 s, runs, waits 4 s,
  // then makes the final run below: four runs in all. With retries 0, it runs once.
  repeat(retries) {
    try {
      return action()
    }
    catch (e: CancellationException) {
      // Cancellation is rethrown at once, so a cancelled coroutine is not retried.
      throw e
    }
    catch (e: Exception) {
      // The delay is truncated to whole milliseconds: factor 1.5 gives 1000, 1500, then 2250.
      delay(delayMs.toLong())
      delayMs *= factor
    }
  }
  return action()
}
