/*
 * Ties a join link to the session server by building status reporters for the server its URL and
 * ids name.
 */
package com.intellij.cwm.backend.session.join

import com.intellij.cwm.backend.reporting.GuestStatusReporter
import com.intellij.cwm.backend.reporting.SessionGuestStatusReporter
import com.intellij.cwm.session.ClientConnection
import com.intellij.cwm.session.ClientSessionHandler

/** A join link made for guests: the session server at [sessionUrl] knows the session as [serverId], this host as [clientId]. */
class GuestJoinLinkData(val sessionUrl: String, val clientId: String, val serverId: String) {
  /** Makes the reporters that tell the session server about the guests of this link. */
  fun getStatusReporterFactory(): GuestStatusReporter.Factory? = GuestStatusReporter.Factory {
    // Each create call builds a fresh connection and handler for this link's URL and ids; the
    // factory returned here is never null.
    SessionGuestStatusReporter(ClientSessionHandler(ClientConnection(sessionUrl, clientId, serverId)))
  }
}
