/*
 * A per-session service that asks a client for its logs through a call the client answers. getLog
 * suspends until that answer arrives.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.FileTransmissionRequest

/** The host's side of a client's diagnostics: asks the client for its logs. */
class BackendDiagnosticsHost {
  /** Answered by the client with the transfer it sends its zipped logs under, or null when it sends none. */
  val getLogCall = RdCall<Unit, FileTransmissionRequest?>()

  suspend fun getLog(): FileTransmissionRequest? = getLogCall.startSuspending(Unit)

  companion object {
    // Looked up as a service of the client's app session.
    fun getInstance(session: ClientAppSession): BackendDiagnosticsHost = session.service()
  }
}
