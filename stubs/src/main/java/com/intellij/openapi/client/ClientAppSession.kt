// Stand-in for the host IDE platform's application-level client session: a service container of one client.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.components.ComponentManagerEx
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

open class ClientAppSession(override val clientId: ClientId = ClientId.localId) : ComponentManager(), ComponentManagerEx, ClientSession {
  @Volatile
  override var isDisposed: Boolean = false

  /** The sessions of this client in the open projects. */
  val projectSessions: MutableList<ClientProjectSession> = CopyOnWriteArrayList()

  override suspend fun <T : Any> getServiceAsync(keyClass: Class<T>): T = getService(keyClass)

  private val coroutineScope = CoroutineScope(SupervisorJob())

  override fun getCoroutineScope(): CoroutineScope = coroutineScope

  /** Registers the session's components: the client services the plug-in descriptor declares are put on it when it is made. */
  open fun registerComponents() {}

  /** Creates the services to preload in [scope]: none are declared for client sessions here. */
  open fun preloadServices(scope: CoroutineScope) {}

  init {
    ClientSessionsManager.registerDeclaredServices(this, projectLevel = false)
  }
}
