/*
 * Lists callbacks for the stages of a project session's start. Each has an empty default, so an
 * implementation overrides only the stages it needs.
 */
package com.jetbrains.rdserver.core

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.Lifetime

/** Told of the steps of starting a client's project session; [lifetime] ends with the session. */
interface RemoteClientSessionListener {
  fun projectSessionRegistered(lifetime: Lifetime, session: RemoteProjectSessionImpl) {}

  fun projectSessionInitialized(lifetime: Lifetime, session: RemoteProjectSessionImpl, solution: Solution) {}
}
