/*
 * Holds the current protocol only while the lifetime that bound it lasts; others read it as
 * volatile.
 */
package com.jetbrains.thinclient.fs

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime

/** The thin client's view of the host's files: it works over the protocol of the current connection. */
class ThinClientVirtualFileManager {
  @Volatile
  var protocol: IProtocol? = null
    private set

  /** Binds to [protocol] for as long as [lifetime] lasts. */
  fun initialize(lifetime: Lifetime, protocol: IProtocol) {
    // Sets nothing if the lifetime has already ended. When it ends, the field is cleared only if
    // it still holds this protocol. So if protocol B is bound later, the end of protocol A's
    // lifetime does not undo it.
    lifetime.bracketIfAlive({ this.protocol = protocol }) {
      if (this.protocol === protocol) this.protocol = null
    }
  }

  companion object {
    fun getInstance(): ThinClientVirtualFileManager =
      ApplicationManager.getApplication().getService(ThinClientVirtualFileManager::class.java)
  }
}
