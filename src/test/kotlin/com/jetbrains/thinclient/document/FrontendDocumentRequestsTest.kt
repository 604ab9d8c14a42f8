package com.jetbrains.thinclient.document

import com.intellij.openapi.Disposable
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rd.ide.model.RdSaveAllRequest
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.listeners.FrontendSaveAllDocumentsListener
import com.jetbrains.thinclient.document.listeners.FrontendSaveAndSyncHandlerListenerBeforeRefresh
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class FrontendDocumentRequestsTest {
  @Test
  fun `saving and refreshing send numbered requests through the frontend session, none while the state is set`() = runBlocking {
    val session = ClientAppSession()
    val connection = Disposable {}
    ApplicationManager.getApplication().getService(ClientSessionsManager::class.java).registerSession(connection, session)
    val sent = mutableListOf<Pair<Long, RdRequest>>()
    FrontendAsyncRequestExecutor.getInstance(session).requestQueued.advise(Lifetime.Eternal) { sent += it }
    try {
      FrontendSaveAllDocumentsListener().beforeAllDocumentsSaving()
      FrontendSaveAndSyncHandlerListenerBeforeRefresh()()
      FrontendSaveAllDocumentsListener.state = "busy"
      FrontendSaveAndSyncHandlerListenerBeforeRefresh()()
    }
    finally {
      FrontendSaveAllDocumentsListener.state = null
      Disposer.dispose(connection)
    }

    assertEquals(listOf(0L to RdSaveAllRequest::class.java, 1L to RdRefreshRequest::class.java),
                 sent.map { (number, model) -> number to model.javaClass })
  }
}
