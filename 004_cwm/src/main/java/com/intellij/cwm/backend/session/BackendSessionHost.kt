/*
 * Gives each project one session host, taken from the project's services, and the host keeps a
 * single connection manager.
 */
package com.intellij.cwm.backend.session

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rdserver.o.A

/** The host side of a project's shared session. */
class BackendSessionHost {
  companion object {
    fun getInstance(project: Project): BackendSessionHost = project.service()
  }

  /**
   * Created with the host and never replaced, so every caller gets the same instance.
   */
  private val connectionManager = A()

  fun getConnectionManager(): A = connectionManager
}
