/*
 * An application service with one volatile, nullable wire-stats slot; instance looks the service
 * up on every access.
 */
package com.jetbrains.thinclient.lux

import com.intellij.openapi.application.ApplicationManager
import com.intellij.platform.split.connection.o.m.A

/** The client's side of the panels the host renders. */
class LuxClientService {
  /** The statistics of the connection's wire, when it gathers them. */
  @Volatile
  var wireStats: A? = null

  companion object {
    val instance: LuxClientService
      get() = ApplicationManager.getApplication().getService(LuxClientService::class.java)
  }
}
