/*
 * Three states for a forwarded port's listening socket: not assigned, assigned with a port number,
 * or failed with a reason text.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding.socket

/** The state of the server socket that listens for a forwarded port's connections. */
sealed class ServerSocketPortState {
  object NotAssigned : ServerSocketPortState()

  class Assigned(val port: Int) : ServerSocketPortState()

  class FailedToAssign(val reason: String) : ServerSocketPortState()
}
