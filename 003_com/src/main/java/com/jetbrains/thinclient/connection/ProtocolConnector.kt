/*
 * Runs a ProtocolSession for the connection; connect is typed Nothing, so it never returns
 * normally.
 */
package com.jetbrains.thinclient.connection

class ProtocolConnector private constructor() {
    suspend fun connect(protocolConnectionData: ClientConnection): Nothing {
        ProtocolSession(protocolConnectionData, null).run()
    }
}
