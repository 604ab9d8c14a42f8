/*
 * Wraps each step of starting a client's project session in a class with a single run method. The
 * steps register the session and tell the listener, mark the solution ready, and then tell the
 * listener the session is set up. They share the listener, the session's lifetime and the session.
 */
package com.jetbrains.rdserver.connection

import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.rd.createNestedDisposable
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl

// The steps ClientSessionStarter takes on the UI thread to start a client's project session.

/** Registers the session with its project's sessions until [lifetime] ends, and tells [listener]. */
internal class ListenerRegistration(
  private val listener: RemoteClientSessionListener,
  private val lifetime: Lifetime,
  private val session: RemoteProjectSessionImpl,
) {
  fun run() {
    // The nested disposable ties the registration to the lifetime, so ending the lifetime disposes
    // it.
    session.project.service<ClientSessionsManager>().registerSession(lifetime.createNestedDisposable(), session)
    listener.projectSessionRegistered(lifetime, session)
  }
}

/** Tells the client that the host is ready for its requests. */
internal class SolutionMessageDelivery(private val solution: Solution) {
  fun run() {
    solution.isReady.set(true)
  }
}

/** Tells [listener] that the session is set up. */
internal class ProjectSessionInitializer(
  private val listener: RemoteClientSessionListener,
  private val lifetime: Lifetime,
  private val session: RemoteProjectSessionImpl,
  private val solution: Solution,
) {
  fun run() {
    listener.projectSessionInitialized(lifetime, session, solution)
  }
}
