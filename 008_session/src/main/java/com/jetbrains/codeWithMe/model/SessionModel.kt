/*
 * Models the JSON payloads of session calls. The full connect and disconnect requests carry client
 * and server ids, while the legacy ones carry only transport and connection data. Moniker and
 * subject travel wrapped in Identifier and are encoded as null when absent. Several query and
 * result classes have no fields, so they encode as an empty JSON object.
 */
package com.jetbrains.codeWithMe.model

import kotlinx.serialization.Serializable

// The messages a client exchanges with the session server (sent and received as JSON).

@Serializable
class Transport(val type: String)

@Serializable
class Identifier(val value: String)

@Serializable
class ConnectRequest(
  val clientId: String,
  val serverId: String,
  val transport: Transport,
  val connectionClientId: String,
  val connectedClientMoniker: Identifier?,
  val connectedUserSubject: Identifier?,
)

@Serializable
class DisconnectRequest(
  val clientId: String,
  val serverId: String,
  val transport: Transport,
  val connectionTimeMs: Long,
  val disconnectReason: String,
  val connectionClientId: String,
  val disconnectedClientMoniker: Identifier?,
  val disconnectedUserSubject: Identifier?,
)

@Serializable
class LegacyConnectRequest(val transport: Transport, val connectionClientId: String)

@Serializable
class LegacyDisconnectRequest(
  val transport: Transport,
  val connectionTimeMs: Long,
  val disconnectReason: String,
  val connectionClientId: String,
)

@Serializable
class HandshakeRequest(val clientId: String, val serverId: String)

@Serializable
class SessionQuery

@Serializable
class SessionQueryResult

@Serializable
class MessageRequest

@Serializable
class MessageResponse

@Serializable
class OneTimeTokenResult
