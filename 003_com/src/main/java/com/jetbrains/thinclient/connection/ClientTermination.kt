/*
 * Declares the handler ProtocolSession calls once a connection's lifetime ends. It runs
 * runAfterTermination first, then uses getMessage as the cancellation message.
 */
package com.jetbrains.thinclient.connection

/** The end of the client's connection, and what is shown and run when it comes. */
object ClientTermination {
  interface TerminationHandler {
    fun getMessage(): String

    suspend fun runAfterTermination()
  }
}
