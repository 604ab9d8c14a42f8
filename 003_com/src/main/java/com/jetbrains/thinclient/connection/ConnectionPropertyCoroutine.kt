package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.o.p
import com.intellij.platform.split.connection.q.o.g
import com.jetbrains.thinclient.dispatch.ServiceHolder

internal class ConnectionPropertyCoroutine(
  private val session: ClientConnection,
) {
  suspend fun start() {
    // Only a property of the connection's own flow-backed type is handled.
    val pendingConnection = session.connectionState().property() as? p ?: return
    g.o(pendingConnection, ServiceHolder.instance.connectionService().connectionTarget())
  }
}
