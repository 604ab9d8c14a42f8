/*
 * Runs a loop in the given scope while the scope is active. Each round blocks the EDT for the
 * current delay, only when that delay is positive, and then pauses 500 ms. toTransportDelay halves
 * a round trip.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.application.EDT
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** Holds the UI thread up for the delay the widget sets, once per period, to try the client under a slow UI. */
class ConnectionWidgetDelayableUiProcessor(private val scope: CoroutineScope) {
  @Volatile
  private var delay: Duration = Duration.ZERO

  fun setDelay(delay: Duration) {
    this.delay = delay
  }

  fun launchUiDelaysProcessor() {
    scope.launch {
      while (isActive) {
        val uiDelay = delay
        if (uiDelay.isPositive()) {
          // join waits for the sleep to finish, so a 300 ms delay gives one freeze about every 800
          // ms.
          launch(Dispatchers.EDT) { Thread.sleep(uiDelay.inWholeMilliseconds) }.join()
        }
        delay(PERIOD)
      }
    }
  }

  private companion object {
    val PERIOD = 500.milliseconds
  }
}

/** The delay one side of a ping takes: half of the round trip. */
fun Duration.toTransportDelay(): Duration = this / 2
