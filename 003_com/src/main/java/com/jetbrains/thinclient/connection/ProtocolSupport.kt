/*
 * Wraps an optional link and a set of feature ids behind lookups. Its companion runs one
 * connection's session and restarts the connector however that session ends.
 */
package com.jetbrains.thinclient.connection

/** What the host's protocol supports: the link its password check goes to ([o]), and the ids of its features. */
class ProtocolSupport(private val url: String?, private val features: Set<Int>) {
  /**
   * Null when built without a link, as WireHandshake does for a wire that offers no support.
   */
  fun o(): String? = url

  /** Whether the host supports [feature]. */
  fun o(feature: Int): Boolean = feature in features

  /**
   * Returns the very set given at construction, not a copy.
   */
  fun h(): Set<Int> = features

  companion object {
    /** Runs the session over [connection], started by [SessionStarter], until it ends, then has [connector] connect again. */
    suspend fun handleConnection(connectors: ClientConnector.Companion, connection: ClientConnection, connector: ClientConnector) {
      try {
        SessionStarter.runSession(connection) { ProtocolSession(connection, null).run() }
      }
      finally {
        // In finally, so the connector restarts whether the session returns, fails or is
        // cancelled.
        connector.restart()
      }
    }
  }
}
