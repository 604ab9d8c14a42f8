/*
 * A builder: set the host with o(hostInfo), then call o(connectionLifetime) for each transport;
 * every transport starts in the connecting state.
 */
package com.intellij.platform.split.connection.o.m.q

import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.o.a
import com.intellij.platform.split.connection.q.g
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.intersect

/** Makes the transport of a session to a host: it closes when [transportLifetime] or the connection's lifetime ends. */
class r(private val transportLifetime: Lifetime) {
  private var hostInfo: g? = null

  /** The host the transport goes to. */
  fun o(hostInfo: g): r = apply { this.hostInfo = hostInfo }

  /** The transport, connecting, for a connection that lasts [connectionLifetime]. */
  fun o(connectionLifetime: Lifetime): m {
    // The name is the host's URL text, or the socket type's string id when no host was set or the
    // host has no URL.
    val transport = m(TransportType.Socket, a, hostInfo?.url?.toString() ?: TransportType.Socket.stringId)
    // The intersection ends when either lifetime ends, so ending one connection closes its
    // transport while transportLifetime keeps running for the others.
    intersect(transportLifetime, connectionLifetime).onTermination { transport.close() }
    return transport
  }
}
