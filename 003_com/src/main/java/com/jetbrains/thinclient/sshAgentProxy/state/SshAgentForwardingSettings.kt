/*
 * Keeps the application-wide forwarding switch and the parameters chosen for the session; changing
 * the switch notifies subscribers on the message bus.
 */
package com.jetbrains.thinclient.sshAgentProxy.state

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.SshAgentForwardingSettingsListener

/** Whether the host may use the client's SSH agent, and the answers the user gave for this session. */
class SshAgentForwardingSettings {
  var forwardingEnabled: Boolean = true
    set(value) {
      // Setting the same value sends no event.
      if (field == value) return
      field = value
      // syncPublisher calls the subscribers on the setter's thread, before the setter returns.
      ApplicationManager.getApplication().messageBus.syncPublisher(SshAgentForwardingSettingsListener.TOPIC)
        .forwardingEnabledChanged(value)
    }

  var lastDialogAuthState: AuthDialogState? = null

  /** The parameters the user allowed for the rest of the session; null until then. */
  var connectionParams: ConnectionParams? = null
    /**
     * setCurrentSessionParams is the only writer.
     */
    private set

  fun setCurrentSessionParams(params: ConnectionParams) {
    connectionParams = params
  }

  companion object {
    /**
     * One instance per application, from the service container.
     */
    @JvmStatic
    fun getInstance(): SshAgentForwardingSettings =
      ApplicationManager.getApplication().getService(SshAgentForwardingSettings::class.java)
  }
}
