/*
 * Gives the host's connection code the socket layer's logger, so both write to one log.
 */
package com.jetbrains.rdserver.connection

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.socket.LOG

/** The connection layer's log, as the host's connection code reaches it. */
object ConnectionLog {
  fun getLogger(): Logger = LOG
}
