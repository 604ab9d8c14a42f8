/*
 * Declares how a port is shared, either exposed under a URL or forwarded over TCP, with flags
 * telling the kinds apart.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding

/** How a port is shared: exposed under a URL, or forwarded over TCP in the given direction. */
interface PortConfiguration {
  class UrlExposure(val exposedUrl: String) : PortConfiguration

  /** A TCP forwarding for all clients, or for one client where [isPerClient] is set. */
  open class TcpForwarding(val type: PortDirectionType, val isPerClient: Boolean = false) : PortConfiguration
}

val PortConfiguration.isExposedPort: Boolean
  get() = this is PortConfiguration.UrlExposure

/**
 * True in either direction, as long as the forwarding is not per client.
 */
val PortConfiguration.isGlobalForwardedPort: Boolean
  get() = this is PortConfiguration.TcpForwarding && !isPerClient

/**
 * This flag and the reversed one never both hold, since each needs its own direction.
 */
val PortConfiguration.isPerClientDirectForwardedPort: Boolean
  get() = this is PortConfiguration.TcpForwarding && isPerClient && type == PortDirectionType.DIRECT

val PortConfiguration.isPerClientReversedForwardedPort: Boolean
  get() = this is PortConfiguration.TcpForwarding && isPerClient && type == PortDirectionType.REVERSED
