/*
 * An application-level service holding one WireSessions, created with the service and kept for the
 * application's life. getInstance looks the service up on every call.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.Service
import com.intellij.platform.split.connection.o.o.o.WireSessions

/** The thin client's process as the host sees it: the sessions of its clients on the [protocol]. */
@Service(Service.Level.APP)
class ThinClientRemoteProcess {
  val protocol: WireSessions = WireSessions()

  companion object {
    fun getInstance(): ThinClientRemoteProcess =
      ApplicationManager.getApplication().getService(ThinClientRemoteProcess::class.java)
  }
}
