/*
 * Gives connection state handlers a common base. Callers pass each new state to
 * handleConnectionState, which forwards it to the subclass's onConnectionStateChanged. A subclass
 * ends the session by calling onSessionTerminated, which logs under its handler id and exits the
 * process.
 */
package com.jetbrains.thinclient.session.handlers

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.session.ConnectionCode
import kotlinx.coroutines.CoroutineScope
import kotlin.system.exitProcess

/** Reacts to the states a client's connection to the host goes through, in [coroutineScope]. */
abstract class ConnectionStateHandlerBase(protected val coroutineScope: CoroutineScope) {
  companion object {
    private val LOG = Logger.getInstance(ConnectionStateHandlerBase::class.java)
  }

  abstract fun handlerId(): String

  abstract suspend fun onConnectionStateChanged(connectionState: ConnectionStateKind)

  suspend fun handleConnectionState(connectionState: ConnectionStateKind) = onConnectionStateChanged(connectionState)

  protected fun connectionCodeOf(exitCode: Int): ConnectionCode = ConnectionCode.fromExitCode(exitCode)

  /** The session is over: the client process ends with the session's [exitCode]. */
  protected open fun onSessionTerminated(exitCode: Int) {
    LOG.info("${handlerId()}: session terminated with exit code $exitCode")
    // exitProcess never returns, so an override that calls super must do its own cleanup first.
    exitProcess(exitCode)
  }
}
