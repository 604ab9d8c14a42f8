/*
 * Bridges a browser query handler's callback to a coroutine. The handler calls success or failure,
 * or the router may cancel, and await suspends until one of these completes the deferred response.
 * A client's frame model is also adapted into a CefFrame for handlers.
 */
package com.jetbrains.rdserver.cef

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.ide.model.RdCefFrame
import com.jetbrains.rd.ide.model.RdCefQueryFailure
import com.jetbrains.rd.ide.model.RdCefQueryResponse
import com.jetbrains.rd.ide.model.RdCefQuerySuccess
import kotlinx.coroutines.CompletableDeferred
import org.cef.browser.CefBrowser
import org.cef.browser.CefFrame
import org.cef.callback.CefQueryCallback

/**
 * Named after the router class, so these messages share the router's log category.
 */
internal val LOG: Logger = Logger.getInstance(BackendCefMessageRouter::class.java)

/** A query cancelled by the router (its handler was removed, or the page went away), not by the caller's coroutine. */
internal class OurCancellationException(message: String) : Exception(message)

/** The answer of a handler to one query of [browser], awaited by the router. */
internal class CompletableCefQueryCallback(val browser: CefBrowser) : CefQueryCallback {
  // Only the first of success, failure or cancel takes effect; later calls leave the answer
  // unchanged.
  private val response = CompletableDeferred<RdCefQueryResponse>()

  override fun success(response: String?) {
    this.response.complete(RdCefQuerySuccess(response))
  }

  override fun failure(errorCode: Int, errorMessage: String?) {
    response.complete(RdCefQueryFailure(errorCode, errorMessage))
  }

  fun cancel(message: String) {
    response.completeExceptionally(OurCancellationException(message))
  }

  // Throws OurCancellationException when cancel came first.
  suspend fun await(): RdCefQueryResponse = response.await()
}

/** The frame a client's query came from, as the handlers see it. */
internal fun RdCefFrame.fromModel(): CefFrame = object : CefFrame {
  // The values are copied once when the frame is made, not read from the model later.
  override val identifier: String = this@fromModel.identifier
  override val name: String? = this@fromModel.name
  override val url: String? = this@fromModel.url
  override val isMain: Boolean = this@fromModel.isMain
}
