/*
 * Closes the whole client application to drop the host connection.
 */
package com.jetbrains.thinclient.ui

import com.intellij.openapi.application.ApplicationManager

object DisconnectHelper {
  /** Ends the client's connection to the host by closing the client, without asking. */
  fun forceDisconnect() {
    // Forced, treated as already confirmed, and with no restart.
    ApplicationManager.getApplication().exit(true, true, false)
  }
}
