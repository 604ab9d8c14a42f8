/*
 * Declares an exception carrying the port that is already forwarded.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding

class PortAlreadyForwardedException(message: String, val port: ForwardedPort) : Exception(message)
