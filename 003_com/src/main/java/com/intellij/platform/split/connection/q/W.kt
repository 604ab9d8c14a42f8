/*
 * Client-side connection tracking state, reached through the single instance returned by C.o().
 * The fields are volatile, so a value set on one thread is seen by tracking jobs running on the
 * Default dispatcher. Each setter is a plain write with no check and no coordination between
 * fields.
 */
package com.intellij.platform.split.connection.q

import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * What the client tracks of its connection to a host: the server it connects to, the scope its tracking jobs
 * run in, whether it traces the connection, and whether the first connection's outcome is still to be reported.
 */
class W {
  @Volatile
  private var serverUri: URI? = null

  @Volatile
  var isTracing: Boolean = false
    private set

  @Volatile
  private var reportsInitialConnection: Boolean = true

  /**
   * SupervisorJob keeps one failing tracking job from cancelling the others; this class never
   * cancels the scope, so its jobs can run as long as the instance exists.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  /** Records the server the client connects to. */
  fun setConnectionTarget(serverUri: URI) {
    this.serverUri = serverUri
  }

  /** The server the client connects to, once known. */
  fun connectionTarget(): URI? = serverUri

  /** The scope the tracking jobs run in. */
  fun o(): CoroutineScope = scope

  /** Turns tracing of the connection on or off. */
  fun o(tracing: Boolean) {
    isTracing = tracing
  }

  /** Sets whether the outcome of the connection is still to be reported as the first one. */
  fun setReportsInitialConnection(reportsInitialConnection: Boolean) {
    this.reportsInitialConnection = reportsInitialConnection
  }

  /** Whether the outcome of the connection is still to be reported as the first one. */
  fun reportsInitialConnection(): Boolean = reportsInitialConnection

  companion object C {
    private val instance = W()

    fun o(): W = instance
  }
}
