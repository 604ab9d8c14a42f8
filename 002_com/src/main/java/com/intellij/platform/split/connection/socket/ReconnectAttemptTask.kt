/*
 * Packages one reconnect attempt as a callable suspend task that passes its stored start and end
 * values to the connection's reconnect.
 */
package com.intellij.platform.split.connection.socket

import kotlinx.coroutines.CoroutineScope

internal class ReconnectAttemptTask(private val connection: SocketConnection, private val start: Long, private val end: Long) {
    suspend operator fun invoke(scope: CoroutineScope) {
        connection.reconnect(start, end)
    }
}
