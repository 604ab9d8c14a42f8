package com.jetbrains.rdserver.core

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.IProtocol

/** The application-level session of a connected client, talking to it over [protocol]. */
open class RemoteAppSessionImpl(clientId: ClientId, val protocol: IProtocol) : ClientAppSession(clientId)

/** The protocol to the client of a remote session. */
val ClientAppSession.protocol: IProtocol
  get() = (this as RemoteAppSessionImpl).protocol
