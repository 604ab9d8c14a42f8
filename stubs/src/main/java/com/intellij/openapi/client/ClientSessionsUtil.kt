// Stand-in for the host IDE platform's lookup of the client session of the running call: the session registered
// for the current client, else the local user's session of the application or project, made on first use.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.project.Project

object ClientSessionsUtil {
  private val localAppSession = ClientAppSession()
  private val localProjectSessions = java.util.concurrent.ConcurrentHashMap<Project, ClientProjectSession>()

  @JvmStatic
  fun getCurrentSession(application: Application): ClientAppSession = currentRegistered(application) ?: localAppSession

  @JvmStatic
  fun getCurrentSession(project: Project): ClientProjectSession = currentRegistered(project)
    ?: localProjectSessions.computeIfAbsent(project) { ClientProjectSession(it, localAppSession).also(localAppSession.projectSessions::add) }

  /** The session of the current client that [container]'s sessions manager holds, when that client is not the local one. */
  private inline fun <reified T : ClientSession> currentRegistered(container: ComponentManager): T? =
    ClientId.current.takeIf { it != ClientId.localId }?.let { ClientSessionsManager.registeredSession<T>(container, it) }

  /** Runs [action] for each registered application session of [kind]. */
  @JvmStatic
  fun forEachSession(application: Application, kind: ClientKind, action: (ClientAppSession) -> Unit) {
    application.getService(ClientSessionsManager::class.java).getSessions().filterIsInstance<ClientAppSession>().filter(kind::matches).forEach(action)
  }
}
