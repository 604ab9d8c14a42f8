/*
 * A lock makes incrementing the counter and creating the model a single step, so each request gets
 * the next number with no gaps or repeats, and the first request gets 0.
 */
package com.jetbrains.rdclient.requests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rd.util.reactive.Signal

/**
 * Numbers the requests a frontend session submits, in the order they are queued, and hands each
 * one's model on to [requestQueued], which the connection to the backend listens to.
 */
class FrontendAsyncRequestExecutor {
  /** Number of the last queued request, -1 while none was queued. */
  @Volatile
  var lastQueuedRequest: Long = -1
    private set

  val requestQueued = Signal<Pair<Long, RdRequest>>()

  fun submitRequest(request: FrontendSimpleRequest) {
    val queued = synchronized(this) {
      lastQueuedRequest += 1
      lastQueuedRequest to request.createModel()
    }
    // The signal fires outside the lock, so listeners never hold it, and concurrent submitters may
    // fire in a different order from their numbers.
    requestQueued.fire(queued)
  }

  companion object {
    fun getInstance(session: ClientAppSession): FrontendAsyncRequestExecutor =
      session.getService(FrontendAsyncRequestExecutor::class.java)
  }
}
