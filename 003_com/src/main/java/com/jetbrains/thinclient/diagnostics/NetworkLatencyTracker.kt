/*
 * Turns raw latency reports into a state property that others can observe. Each report sets the
 * state right away and starts a timer. If no newer report arrives before the stale timeout, the
 * state becomes NoValueFromGateway. Timers are tied to the connection lifetime.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.rd.util.launchBackground
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.connection.timeouts.ConnectionTimeouts
import com.jetbrains.thinclient.diagnostics.ThinClientNetworkLatency.Connected
import com.jetbrains.thinclient.diagnostics.ThinClientNetworkLatency.NoConnectionToHost
import com.jetbrains.thinclient.diagnostics.ThinClientNetworkLatency.NoValueFromGateway
import com.jetbrains.thinclient.diagnostics.ThinClientNetworkLatency.NotInitialized
import kotlinx.coroutines.delay

internal class NetworkLatencyTracker(
  connectionLifetime: Lifetime,
) {
  /**
   * Each next() call ends the previous lifetime, so at most one stale check is pending.
   */
  private val staleStatusCheckLifetimes = SequentialLifetimes(connectionLifetime)

  private val _networkLatency = Property<ThinClientNetworkLatency>(NotInitialized)
  val networkLatency: IPropertyView<ThinClientNetworkLatency> = _networkLatency

  fun reportNetworkLatency(latency: Int) {
    // This is called before the sign check, so a negative report also cancels any pending stale
    // check.
    val lifetimeDefinition = staleStatusCheckLifetimes.next()

    // For example, -1 gives NoConnectionToHost with no stale timer. A report of 30 gives
    // Connected(30), which becomes NoValueFromGateway(30) if no report follows in time.
    if (latency < 0) {
      _networkLatency.value = NoConnectionToHost
      return
    }

    _networkLatency.value = Connected(latency)

    // Mark the latency as stale unless the next report arrives before the timeout;
    // a new report terminates the previous lifetime and cancels this check.
    lifetimeDefinition.launchBackground {
      delay(ConnectionTimeouts.current.staleLatencyTimeout().value())
      _networkLatency.value = NoValueFromGateway(latency)
    }
  }
}
