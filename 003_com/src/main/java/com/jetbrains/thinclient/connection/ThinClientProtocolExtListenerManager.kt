package com.jetbrains.thinclient.connection

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime

/** The client's session named [name] on [protocol] for [appSession], while [lifetime] lasts. */
class ThinClientProtocolExtListenerManager(
  val lifetime: Lifetime,
  val appSession: ClientAppSession,
  val protocol: IProtocol,
  val name: String,
)
