// Stand-in for the host IDE platform's project-level client session: a client's service container in one project.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.project.Project

open class ClientProjectSession(val project: Project, val appSession: ClientAppSession) : ComponentManager(), ClientSession {
  override val clientId: ClientId
    get() = appSession.clientId

  override val isDisposed: Boolean
    get() = appSession.isDisposed

  override val isController: Boolean
    get() = appSession.isController

  init {
    ClientSessionsManager.registerDeclaredServices(this, projectLevel = true)
  }
}
