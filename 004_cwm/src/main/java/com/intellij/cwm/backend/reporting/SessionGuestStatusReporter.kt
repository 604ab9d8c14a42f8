/*
 * Adapts guest connection events to sessionApi calls: it wraps the transport name in a Transport
 * value and passes the other arguments through in the same order.
 */
package com.intellij.cwm.backend.reporting

import com.intellij.cwm.session.SessionApi
import com.jetbrains.codeWithMe.model.Transport

/** Reports guests' connections through the session server's [sessionApi]. */
class SessionGuestStatusReporter(private val sessionApi: SessionApi) : GuestStatusReporter {
  override fun notifyConnected(
    transportType: String,
    clientAnonymizedInstallId: String,
    connectedClientMoniker: String?,
    connectedUserSubject: String?,
  ) = sessionApi.connect(Transport(transportType), clientAnonymizedInstallId, connectedClientMoniker, connectedUserSubject)

  /**
   * Here the duration and reason come before the install id, in the order sessionApi.disconnect
   * takes them.
   */
  override fun notifyDisconnected(
    transportType: String,
    clientConnectionDurationInMillis: Long,
    disconnectReason: String,
    clientAnonymizedInstallId: String,
    disconnectedClientMoniker: String?,
    disconnectedUserSubject: String?,
  ) = sessionApi.disconnect(Transport(transportType), clientConnectionDurationInMillis, disconnectReason, clientAnonymizedInstallId,
                            disconnectedClientMoniker, disconnectedUserSubject)
}
