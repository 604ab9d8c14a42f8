// Stand-in for the host IDE platform's lookup of the client session of the running call: here the local
// user's session of the application or project, made on first use.
package com.intellij.openapi.client

import com.intellij.openapi.application.Application
import com.intellij.openapi.project.Project

object ClientSessionsUtil {
  private val localAppSession = ClientAppSession()
  private val localProjectSessions = java.util.concurrent.ConcurrentHashMap<Project, ClientProjectSession>()

  @JvmStatic
  fun getCurrentSession(application: Application): ClientAppSession = localAppSession

  @JvmStatic
  fun getCurrentSession(project: Project): ClientProjectSession =
    localProjectSessions.computeIfAbsent(project) { ClientProjectSession(it, localAppSession).also(localAppSession.projectSessions::add) }

  /** Runs [action] for each registered application session of [kind]. */
  @JvmStatic
  fun forEachSession(application: Application, kind: ClientKind, action: (ClientAppSession) -> Unit) {
    application.getService(ClientSessionsManager::class.java).getSessions().filterIsInstance<ClientAppSession>().filter(kind::matches).forEach(action)
  }
}
