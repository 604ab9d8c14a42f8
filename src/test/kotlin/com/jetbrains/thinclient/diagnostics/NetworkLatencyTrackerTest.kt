/*
 * Checks the states of NetworkLatencyTracker. It holds NotInitialized before any report, Connected
 * with the reported value after a report of 42, and NoConnectionToHost after a report of -1. All
 * of this runs inside a connection lifetime that is ended at the end of the test.
 */
package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class NetworkLatencyTrackerTest {
  @Test
  fun `a reported latency connects, a negative one means the host is unreachable`() {
    val connection = LifetimeDefinition()
    val tracker = NetworkLatencyTracker(connection.lifetime)
    assertEquals(ThinClientNetworkLatency.NotInitialized, tracker.networkLatency.value)

    tracker.reportNetworkLatency(42)
    assertEquals(ThinClientNetworkLatency.Connected(42), tracker.networkLatency.value)

    tracker.reportNetworkLatency(-1)
    assertEquals(ThinClientNetworkLatency.NoConnectionToHost, tracker.networkLatency.value)
    connection.terminate()
  }
}
