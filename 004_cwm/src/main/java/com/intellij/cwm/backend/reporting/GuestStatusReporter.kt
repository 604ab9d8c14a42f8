/*
 * Defines the two events the session server hears about each guest; a Factory builds the
 * reporters.
 */
package com.intellij.cwm.backend.reporting

/** Tells the session server that a guest connected to or disconnected from the host. */
interface GuestStatusReporter {
  fun notifyConnected(
    transportType: String,
    clientAnonymizedInstallId: String,
    connectedClientMoniker: String?,
    connectedUserSubject: String?,
  )

  fun notifyDisconnected(
    transportType: String,
    clientConnectionDurationInMillis: Long,
    disconnectReason: String,
    clientAnonymizedInstallId: String,
    disconnectedClientMoniker: String?,
    disconnectedUserSubject: String?,
  )

  /**
   * A fun interface, so a lambda can serve as the factory.
   */
  fun interface Factory {
    fun create(): GuestStatusReporter
  }
}
