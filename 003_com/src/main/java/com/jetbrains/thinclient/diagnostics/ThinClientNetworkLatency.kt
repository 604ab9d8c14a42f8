package com.jetbrains.thinclient.diagnostics

/** What the thin client knows of the network latency to the host. */
sealed class ThinClientNetworkLatency {
  /** No latency was reported yet. */
  data object NotInitialized : ThinClientNetworkLatency()

  /** The host could not be reached. */
  data object NoConnectionToHost : ThinClientNetworkLatency()

  /** The host answered within [latency] milliseconds. */
  data class Connected(val latency: Int) : ThinClientNetworkLatency()

  /** The last reported [latency] went stale: no newer report came in time. */
  data class NoValueFromGateway(val latency: Int) : ThinClientNetworkLatency()
}
