/*
 * Holds the choices made in the agent request dialog: the connection parameters and how long
 * access lasts.
 */
package com.jetbrains.thinclient.sshAgentProxy.state

import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType

/** The user's answers in the SSH agent request dialog. */
class AuthDialogState {
  /**
   * A fresh instance per dialog state, changed in place rather than replaced.
   */
  val connectionParams = ConnectionParams()
  var provideAccessType: ProvideAccessType = ProvideAccessType.AllowForThisRequest
}
