/*
 * Refuses to start once the lifetime has ended, shows the link as the window's status, then wraps
 * the link in host info. That host info is marked unattended only for a tcp scheme.
 */
package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.q.g
import com.intellij.platform.split.connection.q.s
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import kotlinx.coroutines.CancellationException

/**
 * Sets up a connection to the host that the settings link to, showing it in the progress window. A direct link
 * (`tcp://`, as an unattended host gives it) leads to an unattended host, whose session runs the licence check.
 */
object ConnectionSetup {
  suspend fun connect(lifetime: Lifetime, settings: ConnectionSettings, window: ConnectionProgressWindow): s {
    // Thrown as a cancellation, so callers that treat cancellation as a normal end stop here,
    // before the window is touched.
    if (!lifetime.isAlive) throw CancellationException("The connection ended before it was set up")
    window.status = settings.url.toString()
    return s(g(settings.url, isUnattended = settings.url.scheme == "tcp", protocolSupport = null))
  }
}
