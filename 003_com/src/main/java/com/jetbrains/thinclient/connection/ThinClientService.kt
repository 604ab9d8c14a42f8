/*
 * Exposes one application-wide signal carrying no value; callers reach the single service instance
 * through getService and share that signal.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.jetbrains.rd.util.reactive.Signal

/**
 * Application level service exposing a signal
 * */
@Service(Service.Level.APP)
class ThinClientService {
  val signal = Signal<Unit>()

  companion object {
    fun getService(): ThinClientService = service()
  }
}
