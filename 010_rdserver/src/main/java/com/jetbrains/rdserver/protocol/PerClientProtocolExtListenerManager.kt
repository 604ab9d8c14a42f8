/*
 * Holds the hook that is called with a client's project session and its solution model.
 */
package com.jetbrains.rdserver.protocol

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.ide.model.Solution

/** Starts the messages of a client's protocol models once its project session has started; none are held back before. */
class PerClientProtocolExtListenerManager {
  fun startDeliveringMessages(projectSession: ClientProjectSession, solution: Solution) {
  }
}
