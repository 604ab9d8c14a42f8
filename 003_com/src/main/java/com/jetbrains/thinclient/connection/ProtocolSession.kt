/*
 * Waits for the connection's lifetime to end, runs the optional handler, then always ends by
 * throwing a cancellation. The cancellation carries the handler's message or a default.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.thinclient.connection.ClientTermination.TerminationHandler
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

/** The client's session over a connection: it lasts until the connection ends, then runs [terminationHandler]. */
class ProtocolSession(private val connection: ClientConnection, private val terminationHandler: TerminationHandler?) {
  suspend fun run(): Nothing {
    val ended = CompletableDeferred<Unit>()
    connection.lifetime.onTermination { ended.complete(Unit) }
    // If the calling coroutine is cancelled while waiting here, await throws and the handler never
    // runs.
    ended.await()
    terminationHandler?.runAfterTermination()
    throw CancellationException(terminationHandler?.getMessage() ?: "The connection to the host ended")
  }
}
