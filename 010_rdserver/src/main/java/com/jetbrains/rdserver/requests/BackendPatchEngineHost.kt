/*
 * Gives each client app session its own patch engine and coroutine scope as a session service;
 * getEngine is a shortcut to that engine.
 */
package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.requests.PatchEngine
import com.jetbrains.rd.ide.requests.RdPatchEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** Holds the patch engine of a client session and the scope its work runs in. */
class BackendPatchEngineHost {
  val engine: RdPatchEngine = RdPatchEngine()
  /**
   * A SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope.
   */
  val scope: CoroutineScope = CoroutineScope(SupervisorJob())

  companion object {
    fun getInstance(session: ClientAppSession): BackendPatchEngineHost = session.getService(BackendPatchEngineHost::class.java)
  }
}

fun getEngine(session: ClientAppSession): PatchEngine = BackendPatchEngineHost.getInstance(session).engine
