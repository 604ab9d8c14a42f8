/*
 * Links each session made by createAppSession to its protocol in a synchronized weak map, so
 * looking up the protocol throws for sessions created any other way. The frontend's session is the
 * first app session the sessions manager lists, or null when it lists none. A default project
 * session is added to its app session's project sessions when it is created.
 */
package com.jetbrains.rdclient.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.ProjectManager
import com.jetbrains.rd.framework.IProtocol
import java.util.Collections
import java.util.WeakHashMap

/** The frontend's own session of the application: the one its connection to the host registered. */
fun getFrontendSessionOrNull(application: Application): ClientAppSession? =
  application.getService(ClientSessionsManager::class.java).getSessions().filterIsInstance<ClientAppSession>().firstOrNull()

/**
 * Keys are weak, so this map alone never keeps a session alive.
 */
private val sessionProtocols = Collections.synchronizedMap(WeakHashMap<ClientAppSession, IProtocol>())

/** The protocol a frontend session talks to its host over. */
val ClientAppSession.protocol: IProtocol
  get() = sessionProtocols[this] ?: error("The session has no protocol")

/** The frontend's session of [application] as the client [clientId], talking to its host over [protocol]. */
fun createAppSession(clientId: ClientId, application: ApplicationImpl, protocol: IProtocol): ClientAppSession =
  ClientAppSession(clientId).also { sessionProtocols[it] = protocol }

/** This session's session in the default project. */
fun ClientAppSession.createDefaultProjectSession(): ClientProjectSession =
  ClientProjectSession(ProjectManager.getInstance().getDefaultProject(), this).also { projectSessions.add(it) }
