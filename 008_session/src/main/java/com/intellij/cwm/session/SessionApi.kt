/*
 * Declares the session server calls. Connect and disconnect report a transport with the client's
 * id and an optional moniker and user subject, and disconnect also reports the connection time and
 * a reason. The remaining calls exchange query, message, handshake and one-time token data.
 */
package com.intellij.cwm.session

import com.jetbrains.codeWithMe.model.MessageRequest
import com.jetbrains.codeWithMe.model.MessageResponse
import com.jetbrains.codeWithMe.model.OneTimeTokenResult
import com.jetbrains.codeWithMe.model.SessionQuery
import com.jetbrains.codeWithMe.model.SessionQueryResult
import com.jetbrains.codeWithMe.model.Transport
import java.net.URI
import java.net.URISyntaxException

/** The calls a session makes to the session server. */
interface SessionApi {
  /**
   * Throws URISyntaxException when the server address cannot be parsed.
   */
  @Throws(URISyntaxException::class)
  fun getUri(): URI

  fun connect(transport: Transport, connectionClientId: String, connectedClientMoniker: String?, connectedUserSubject: String?)

  fun disconnect(
    transport: Transport,
    connectionTimeMs: Long,
    disconnectReason: String,
    connectionClientId: String,
    disconnectedClientMoniker: String?,
    disconnectedUserSubject: String?
  )

  fun handleRequest(request: SessionQuery): SessionQueryResult

  fun sendRequest(request: MessageRequest): MessageResponse

  fun sendHandshake()

  fun requestOneTimeToken(oneTimeToken: String): OneTimeTokenResult
}
