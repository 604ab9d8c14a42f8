/*
 * Calling start registers the given ext model and connection session with ClientConnector under
 * the shared ConnectionContext, and does nothing else.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.codeWithMe.model.CodeWithMeConnectionExtModel

internal class ExtModelStartCoroutine(
  private val model: CodeWithMeConnectionExtModel,
  private val session: ClientConnection,
) {
  suspend fun start() {
    ClientConnector.register(ConnectionContext.shared, model, session)
  }
}
