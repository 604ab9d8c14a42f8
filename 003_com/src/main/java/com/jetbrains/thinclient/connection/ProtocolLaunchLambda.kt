package com.jetbrains.thinclient.connection

import kotlinx.coroutines.CoroutineScope

// Coroutine body that hands the connection data and its connector over to the protocol support.
internal class ProtocolLaunchLambda(
    private val protocolConnectionData: ClientConnection,
    private val host: ClientConnector,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ProtocolSupport.handleConnection(ClientConnector.Companion, protocolConnectionData, host)
    }
}
