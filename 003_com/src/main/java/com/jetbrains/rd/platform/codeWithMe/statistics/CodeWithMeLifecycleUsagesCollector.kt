/*
 * Each lifecycle event becomes one info line in the log, identified by the value of the client id
 * and by whether the connection was unattended or which session it concerned.
 */
package com.jetbrains.rd.platform.codeWithMe.statistics

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.TransportType

/** The usage events of shared sessions' life: connections made, failed, joined and left. */
class CodeWithMeLifecycleUsagesCollector {
  /** Records the events; this program sends no usage statistics, so it writes them to the log. */
  object CodeWithMeLifecycleLogger {
    /**
     * The logger is named after the outer class, so these lines appear under the collector in the
     * log.
     */
    private val LOG = Logger.getInstance(CodeWithMeLifecycleUsagesCollector::class.java)

    fun onInitialConnectionSucceeded(isUnattended: Boolean, clientId: ClientId) =
      LOG.info("initial connection succeeded: client ${clientId.value}, unattended $isUnattended")

    fun onInitialConnectionFailed(isUnattended: Boolean, clientId: ClientId) =
      LOG.info("initial connection failed: client ${clientId.value}, unattended $isUnattended")

    /**
     * The permissions string and the transport type are written as given, in their string forms.
     */
    fun onCwmGuestConnected(
      sessionId: String,
      clientId: ClientId,
      guestSessionCount: Int,
      permissions: String,
      transportType: TransportType,
      isRemoteDevHost: Boolean,
    ) = LOG.info("guest ${clientId.value} joined session $sessionId over $transportType: $guestSessionCount guests, " +
                 "permissions $permissions, remote development host $isRemoteDevHost")

    /**
     * The guest count and duration are logged exactly as passed in; nothing here computes or
     * checks them.
     */
    fun onCwmGuestDisconnected(sessionId: String, clientId: ClientId, guestCount: Int, connectionDurationInMinutes: Int) =
      LOG.info("guest ${clientId.value} left session $sessionId after $connectionDurationInMinutes minutes: $guestCount guests")
  }
}
