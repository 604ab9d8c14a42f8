/*
 * Checks that the host's save-all and refresh reach the frontend as numbered RdRequests, and that
 * nothing is sent while FrontendSaveAllDocumentsListener.state is set. The test registers an app
 * session and subscribes the two listeners on a message bus connection owned by the same
 * disposable. It records each queued request together with its number. It then saves all
 * documents, refreshes, sets the state and saves again. Only the first two calls should yield
 * requests, numbered 0 and 1.
 */
package com.jetbrains.thinclient.document

import com.intellij.ide.SaveAndSyncHandler
import com.intellij.ide.SaveAndSyncHandlerListener
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileEditor.FileDocumentManagerListener
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rd.ide.model.RdSaveAllRequest
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.listeners.FrontendSaveAllDocumentsListener
import com.jetbrains.thinclient.document.listeners.FrontendSaveAndSyncHandlerListener
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class FrontendDocumentRequestsTest {
  @Test
  fun `the host's save and refresh send numbered requests through the frontend session, none while the state is set`() = runBlocking {
    val session = ClientAppSession()
    // One disposable owns both the session registration and the bus connection, so disposing it in
    // finally ends the subscriptions and the registration together.
    val connection = Disposer.newDisposable()
    ApplicationManager.getApplication().getService(ClientSessionsManager::class.java).registerSession(connection, session)
    // The host subscribes the listeners plugin.xml registers to their topics.
    ApplicationManager.getApplication().messageBus.connect(connection).apply {
      subscribe(FileDocumentManagerListener.TOPIC, FrontendSaveAllDocumentsListener())
      subscribe(SaveAndSyncHandlerListener.TOPIC, FrontendSaveAndSyncHandlerListener())
    }
    val sent = mutableListOf<Pair<Long, RdRequest>>()
    // Each queued request arrives as its number paired with its model.
    FrontendAsyncRequestExecutor.getInstance(session).requestQueued.advise(Lifetime.Eternal) { sent += it }
    try {
      FileDocumentManager.getInstance().saveAllDocuments()
      SaveAndSyncHandler.getInstance().refresh()
      // While state is non-null, the save below must send nothing; state is static, so it is
      // cleared in finally.
      FrontendSaveAllDocumentsListener.state = "busy"
      SaveAndSyncHandler.getInstance().save(SaveAndSyncHandler.SaveTask(), false)
    }
    finally {
      FrontendSaveAllDocumentsListener.state = null
      Disposer.dispose(connection)
    }

    // Numbers start at 0 and rise by one per request: save-all gets 0 and refresh gets 1. Models
    // are compared by class only.
    assertEquals(listOf(0L to RdSaveAllRequest::class.java, 1L to RdRefreshRequest::class.java),
                 sent.map { (number, model) -> number to model.javaClass })
  }
}
