/*
 * Reports that the client's own debugger UI is never used, whatever the session.
 */
package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientAppSession

object BackendDebuggerHost {
  /** Whether the debugger's UI is sent to the client's own components (Lux); not here, so the debugger tool window falls back. */
  fun useLuxDebugger(session: ClientAppSession): Boolean = false
}
