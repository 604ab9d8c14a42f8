/*
 * Extends the project session with its root protocol model and a list of service classes that are
 * created concurrently when the session starts.
 */
package com.jetbrains.rdserver.core

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.Solution
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** The session of a connected client in one project, whose models hang off [solution]. */
open class RemoteProjectSessionImpl(project: Project, appSession: ClientAppSession, val solution: Solution) :
  ClientProjectSession(project, appSession) {
  /** The services made for every session as it starts, so the first requests do not wait for them. */
  val preloadedServices: MutableList<Class<*>> = mutableListOf()

  /** Creates the preloaded services in [scope], and returns once they are all made. */
  suspend fun preloadServices(scope: CoroutineScope) {
    // Each service is requested in its own async job within scope. awaitAll waits for every job
    // and rethrows the first failure. An empty list returns at once.
    preloadedServices.map { service -> scope.async { getService(service) } }.awaitAll()
  }
}

/** The root protocol model of a remote project session. */
val ClientProjectSession.protocolModel: Solution
  get() = (this as RemoteProjectSessionImpl).solution
