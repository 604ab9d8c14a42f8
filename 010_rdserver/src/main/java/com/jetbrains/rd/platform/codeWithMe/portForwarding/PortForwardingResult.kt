/*
 * Declares request outcomes: success with the port, or an error subclass that fixes its message.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding

/** The outcome of a request to forward a port. */
sealed class PortForwardingResult {
  class Success(val port: ForwardedPort) : PortForwardingResult()

  abstract class Error(val message: String) : PortForwardingResult()

  class PortAlreadyForwarded(val portNumber: Int) : Error("Port $portNumber is already forwarded")

  class DeclinedByUsers(val portNumber: Int) : Error("Forwarding of port $portNumber was declined")

  /**
   * e.g. port 70000 with range 1..65535 reads "Port 70000 is out of the valid range 1..65535".
   */
  class PortOutOfValidRange(val portNumber: Int, val validRange: IntRange) : Error("Port $portNumber is out of the valid range $validRange")

  class CyclicForwardingError(val portNumber: Int) : Error("Forwarding port $portNumber would forward it in a cycle")
}
