package com.intellij.platform.split.connection.q

import com.jetbrains.thinclient.connection.ProtocolSupport
import java.net.URI

/**
 * What the client knows of the host it connects to: its [url], whether it runs unattended ([o]), the protocol
 * support it offers ([q]), and whether the client's shared UI feature is supported on the connection.
 */
data class g(
  val url: URI,
  private val isUnattended: Boolean,
  private val protocolSupport: ProtocolSupport?,
  val isFeatureSupported: Boolean = false,
) {
  fun o(): Boolean = isUnattended

  fun q(): ProtocolSupport? = protocolSupport

  /** The same host, with the shared UI feature supported or not. */
  fun o(isFeatureSupported: Boolean): g = copy(isFeatureSupported = isFeatureSupported)
}
