/*
 * Lists a client connection's states as a sealed hierarchy, so a when expression over them must
 * cover every case.
 */
package com.jetbrains.rd.platform.codeWithMe.comms.state

import com.intellij.platform.split.connection.ConnectionDeclineReason

/** The states a client connection goes through (see ConnectionStateMachine for the allowed transitions). */
sealed class ConnectionStateKind {
  data object NotConnected : ConnectionStateKind()
  data object Connecting : ConnectionStateKind()
  data object Connected : ConnectionStateKind()
  data object Faulted : ConnectionStateKind()
  data object Closed : ConnectionStateKind()
  /**
   * Declined carries the refusal reason.
   */
  data class Declined(val reason: ConnectionDeclineReason) : ConnectionStateKind()
  /**
   * Terminated carries the exit code and an optional message.
   */
  data class Terminated(val exitCode: Int, val message: String?) : ConnectionStateKind()
}
