/*
 * Answers file-write permission per client project session from whether the session is local and a
 * flag that can be granted at runtime.
 */
package com.jetbrains.rdserver.permissions

import com.intellij.openapi.client.ClientProjectSession

/** What a client may do in a project: the local user may do everything, a guest only what it was granted. */
class ClientPermissionManager(private val session: ClientProjectSession) {
  @Volatile
  var fileWriteAccessGranted: Boolean = false

  /**
   * A local session always passes; the flag matters only for other sessions.
   */
  fun hasFileWriteAccess(): Boolean = session.isLocal || fileWriteAccessGranted

  companion object {
    fun getInstance(session: ClientProjectSession): ClientPermissionManager = session.getService(ClientPermissionManager::class.java)
  }
}
