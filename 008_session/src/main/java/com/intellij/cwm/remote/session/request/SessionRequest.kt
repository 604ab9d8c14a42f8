/*
 * Describes each session server call as an endpoint path plus a JSON body, encoded when the
 * request object is built. Each subclass fixes its path and the type it serializes.
 * BaseSessionHandler.send then resolves that path against the URI and posts the body.
 */
package com.intellij.cwm.remote.session.request

import com.jetbrains.codeWithMe.model.ConnectRequest
import com.jetbrains.codeWithMe.model.DisconnectRequest
import com.jetbrains.codeWithMe.model.HandshakeRequest
import com.jetbrains.codeWithMe.model.LegacyConnectRequest
import com.jetbrains.codeWithMe.model.LegacyDisconnectRequest
import com.jetbrains.codeWithMe.model.MessageRequest
import com.jetbrains.codeWithMe.model.SessionQuery
import kotlinx.serialization.json.Json
import java.net.URI

/** A call to the session server at [uri]: the endpoint [path] under it and the JSON [body] posted there. */
sealed class SessionRequest(val uri: URI, val path: String, val body: String)

/**
 * The path is relative. A base URI ending in /api/ gives /api/connect, but one ending in /api
 * gives /connect, because URI.resolve replaces the last segment.
 */
class ConnectSessionRequest(uri: URI, request: ConnectRequest) :
  SessionRequest(uri, "connect", Json.encodeToString(request))

class DisconnectSessionRequest(uri: URI, request: DisconnectRequest) :
  SessionRequest(uri, "disconnect", Json.encodeToString(request))

class LegacyConnectSessionRequest(uri: URI, request: LegacyConnectRequest) :
  SessionRequest(uri, "legacy/connect", Json.encodeToString(request))

class LegacyDisconnectSessionRequest(uri: URI, request: LegacyDisconnectRequest) :
  SessionRequest(uri, "legacy/disconnect", Json.encodeToString(request))

class HandshakeSessionRequest(uri: URI, request: HandshakeRequest) :
  SessionRequest(uri, "handshake", Json.encodeToString(request))

class QuerySessionRequest(uri: URI, request: SessionQuery) :
  SessionRequest(uri, "query", Json.encodeToString(request))

class MessageSessionRequest(uri: URI, request: MessageRequest) :
  SessionRequest(uri, "message", Json.encodeToString(request))

/**
 * Sends the token as a one-key JSON object rather than through a model class.
 */
class OneTimeTokenSessionRequest(uri: URI, oneTimeToken: String) :
  SessionRequest(uri, "oneTimeToken", Json.encodeToString(mapOf("token" to oneTimeToken)))
