/*
 * Reaches one client session's forwarded ports through a service looked up on that session.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding

import com.intellij.openapi.client.ClientAppSession

/** Keeps the ports forwarded for one client session. */
interface PerClientPortForwardingManager {
  val ports: List<ForwardedPort>

  companion object {
    // Fetched from the session, so each session has its own instance.
    fun getInstance(session: ClientAppSession): PerClientPortForwardingManager =
      session.getService(PerClientPortForwardingManager::class.java)
  }
}
