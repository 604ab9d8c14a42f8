package com.jetbrains.rdclient.client

import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager
import com.jetbrains.rd.framework.IProtocol
import java.util.Collections
import java.util.WeakHashMap

/** The frontend's own session of the application: the one its connection to the host registered. */
fun getFrontendSessionOrNull(application: Application): ClientAppSession? =
  application.getService(ClientSessionsManager::class.java).getSessions().filterIsInstance<ClientAppSession>().firstOrNull()

private val sessionProtocols = Collections.synchronizedMap(WeakHashMap<ClientAppSession, IProtocol>())

/** The protocol a frontend session talks to its host over. */
val ClientAppSession.protocol: IProtocol
  get() = sessionProtocols[this] ?: error("The session has no protocol")
