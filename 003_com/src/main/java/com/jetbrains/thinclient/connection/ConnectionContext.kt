/*
 * Pairs one progress window with a pin handler that writes into that same window, plus a map from
 * connection model to connector.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.codeWithMe.model.CodeWithMeConnectionExtModel
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.comms.SecureWirePinHandler
import java.util.concurrent.ConcurrentHashMap

/** The progress window and pin handler the client's connectors use, and the connector of each connection model. */
class ConnectionContext(val connectionWindow: ConnectionProgressWindow, val pinHandler: SecureWirePinHandler) {
  /**
   * A ConcurrentHashMap, so connectors can be added and removed from several threads. It takes
   * neither null keys nor null values.
   */
  val connectors: MutableMap<CodeWithMeConnectionExtModel, ClientConnector> = ConcurrentHashMap()

  companion object {
    // One shared context, created when the companion is first used. Its pin handler is built on
    // its own window, so pins and statuses land in the same text.
    val shared: ConnectionContext = ConnectionProgressWindow().let { ConnectionContext(it, SecureWirePinHandler(it)) }
  }
}
