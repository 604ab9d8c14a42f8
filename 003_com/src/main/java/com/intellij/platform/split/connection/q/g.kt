/*
 * Describes the host a client connects to as an immutable data class whose private fields are read
 * through o() and q(). Each instance gets a fresh random session id unless one is passed in, and
 * o(Boolean) keeps that id because copy reuses every value it is not given.
 */
package com.intellij.platform.split.connection.q

import com.jetbrains.thinclient.connection.ProtocolSupport
import java.net.URI
import java.util.UUID

/**
 * What the client knows of the host it connects to: its [url], whether it runs unattended ([o]), the protocol
 * support it offers, whether the client's shared UI feature is supported on the connection, and the id of the
 * client's session on it ([q]).
 */
data class g(
  val url: URI,
  private val isUnattended: Boolean,
  val protocolSupport: ProtocolSupport?,
  val isFeatureSupported: Boolean = false,
  private val sessionId: String = UUID.randomUUID().toString(),
) {
  fun o(): Boolean = isUnattended

  /**
   * sessionId is part of the data class's equals, so two instances built for the same url with
   * default ids are not equal.
   */
  fun q(): String = sessionId

  /** The same host, with the shared UI feature supported or not. */
  fun o(isFeatureSupported: Boolean): g = copy(isFeatureSupported = isFeatureSupported)
}
