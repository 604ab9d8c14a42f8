/*
 * toString joins the lowercased protocol, the host and the effective port, so TURN on host a with
 * no port prints as turn:a:3478. Equality still compares the given port, so null and 3478 differ.
 */
package com.intellij.platform.split.connection.network.quic

/** A STUN or TURN server: its [protocol], [host] and [port] (the protocol's default port when not given). */
data class StunTurnUrl(val protocol: Protocol, val host: String, val port: Int? = null) {
  val portNotNull: Int get() = port ?: DEFAULT_PORT

  enum class Protocol { STUN, TURN }

  override fun toString(): String = "${protocol.name.lowercase()}:$host:$portNotNull"

  private companion object {
    const val DEFAULT_PORT = 3478
  }
}
