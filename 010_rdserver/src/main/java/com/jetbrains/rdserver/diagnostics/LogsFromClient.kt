/*
 * Fetches the session's file transmission service on the UI thread, then waits for the client's
 * zipped logs to arrive under the request. Returns the received file, or null.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.platform.codeWithMe.diagnostics.FileTransmissionService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.future.await
import kotlinx.coroutines.withContext
import java.io.File

/** Receives the zipped logs that the client of [session] sends under [request]. */
internal suspend fun getLogsFromClientStep(request: FileTransmissionRequest, clientDescription: String, session: ClientAppSession): File? {
  // Only the service lookup runs on the EDT; the transfer itself is awaited in the caller's
  // context.
  val fileTransmissionService = withContext(Dispatchers.EDT) {
    session.service<FileTransmissionService>()
  }
  return fileTransmissionService.receiveFileAsync(request).await()
}
