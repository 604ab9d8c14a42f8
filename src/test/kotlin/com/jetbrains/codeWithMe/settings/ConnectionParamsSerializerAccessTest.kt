/*
 * Checks that ConnectionParams encoded to JSON text with the serializer from
 * ConnectionParamsSerializerAccess decode back to an equal value. Both URI fields, the token, the
 * empty collections and the port all survive the round trip.
 */
package com.jetbrains.codeWithMe.settings

import java.net.URI
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ConnectionParamsSerializerAccessTest {
  @Test
  fun `connection parameters written through their serializer read back equal, addresses included`() {
    val params = ConnectionParams(
      name = "office",
      serverUrl = URI("https://localhost:5990/session?id=7"),
      redirectUri = URI("http://localhost:63342/callback"),
      scopes = emptySet(),
      accessToken = "token-1",
      endpoints = emptyList(),
      port = 5990,
    )
    val serializer = ConnectionParamsSerializerAccess.serializer()

    val text = Json.encodeToString(serializer, params)

    assertEquals(params, Json.decodeFromString(serializer, text))
  }
}
