// Stand-in for the host IDE platform's client sessions manager: the sessions registered on the application
// or a project, each kept until its disposable is disposed, and the services the plug-in descriptor declares for
// client sessions, put on each session as it is made.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.Disposable
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import java.util.concurrent.CopyOnWriteArrayList

open class ClientSessionsManager {
  private val sessions = CopyOnWriteArrayList<Any>()

  fun registerSession(disposable: Disposable, session: Any) {
    sessions.add(session)
    Disposer.register(disposable) { sessions.remove(session) }
  }

  fun getSessions(): List<Any> = sessions.toList()

  /** A service the plug-in descriptor declares for the sessions of clients of [kind] ("all", "remote" or "guest"). */
  class ServiceDeclaration(val projectLevel: Boolean, val kind: String, val serviceClass: Class<*>, val implementationClass: Class<*>)

  companion object {
    /** The client services the plug-in descriptor declares; the host adds them as it loads the descriptor. */
    @JvmStatic
    val declaredServices: MutableList<ServiceDeclaration> = CopyOnWriteArrayList()

    /** Registers on [session] the declared services of its level and client kind. */
    internal fun registerDeclaredServices(session: ComponentManager, projectLevel: Boolean) {
      for (declaration in declaredServices.filter { it.projectLevel == projectLevel }) {
        // A declared kind other than all, remote or guest makes valueOf throw
        // IllegalArgumentException from the session's constructor, while the platform also knows
        // kinds such as local, owner and controller.
        if (declaration.kind == "all" || ClientKind.valueOf(declaration.kind.uppercase()).matches(session as ClientSession)) {
          session.registerService(declaration.serviceClass, declaration.implementationClass)
        }
      }
    }

    /** The application session of [clientId]: a registered one, or the local user's. */
    @JvmStatic
    fun getAppSession(clientId: ClientId): ClientAppSession? =
      registeredSession<ClientAppSession>(ApplicationManager.getApplication(), clientId)
      ?: ClientSessionsUtil.getCurrentSession(ApplicationManager.getApplication()).takeIf { it.clientId == clientId }

    /** The sessions of [kind] registered on [project]'s sessions manager. */
    @JvmStatic
    fun getProjectSessions(project: Project, kind: ClientKind): List<ClientProjectSession> =
      project.service<ClientSessionsManager>().getSessions().filterIsInstance<ClientProjectSession>().filter(kind::matches)

    /** The session of [clientId] in [project]: a registered one, or the local user's. */
    @JvmStatic
    fun getProjectSession(project: Project, clientId: ClientId): ClientProjectSession? =
      registeredSession<ClientProjectSession>(project, clientId)
      ?: ClientSessionsUtil.getCurrentSession(project).takeIf { it.clientId == clientId }

    /** The session of [clientId] that [container]'s sessions manager holds, of type [T]. */
    internal inline fun <reified T : ClientSession> registeredSession(container: ComponentManager, clientId: ClientId): T? =
      container.getService(ClientSessionsManager::class.java).getSessions().filterIsInstance<T>().firstOrNull { it.clientId == clientId }
  }
}
