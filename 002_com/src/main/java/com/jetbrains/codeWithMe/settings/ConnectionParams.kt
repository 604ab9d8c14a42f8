/*
 * Holds one server connection's settings as an immutable, kotlinx-serializable value, with both
 * URIs encoded through UriSerializer.
 */
package com.jetbrains.codeWithMe.settings

import java.net.URI
import kotlinx.serialization.Serializable

/**
 * When decoding, name, serverUrl, redirectUri, scopes and endpoints are required; omitted optional
 * fields become null.
 */
@Serializable
data class ConnectionParams(
  val name: String,
  val description: String? = null,
  @Serializable(with = UriSerializer::class)
  val serverUrl: URI,
  @Serializable(with = UriSerializer::class)
  val redirectUri: URI,
  val credentials: Credentials? = null,
  val scopes: Set<Capability>,
  val accessToken: String? = null,
  val endpoints: List<Endpoint>,
  val port: Int? = null,
  val options: ConnectionOptions? = null,
)
