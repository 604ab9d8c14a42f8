/*
 * Holds the range of port numbers accepted for forwarding, both ends inclusive.
 */
package com.jetbrains.rdserver.portForwarding

object PortForwardingConfiguration {
  /** Port numbers that may be forwarded. */
  val validPortsRange: IntRange = 1..65535
}
