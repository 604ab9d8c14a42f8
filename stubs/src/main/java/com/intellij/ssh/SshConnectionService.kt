// Stand-in for the host IDE platform's SSH service: this host has no SSH support, so it offers no connector to
// the user's SSH agent.
package com.intellij.ssh

import com.jcraft.jsch.agentproxy.Connector
import java.util.function.Supplier

class SshConnectionService {
  /** A connector to the user's agent with a description of it for the log; null when there is none. */
  val agentProxyConnectorFactory: Supplier<Pair<Connector, String>?> = Supplier { null }

  companion object {
    private val instance = SshConnectionService()

    @JvmStatic
    fun getInstance(): SshConnectionService = instance
  }
}
