/*
 * Declares the contract for a split connection that is also an rd IWire and a ConnectionBase. It
 * bundles the address, client identity, an observable ConnectionState view, a scheduler,
 * configuration and certificates with reconnect and close operations.
 */
package com.intellij.platform.split.connection.property

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.rd.IPropertyViewWithFlow
import com.intellij.platform.split.connection.property.socket.settings.ConnectionSettings
import com.intellij.platform.split.connection.socket.ConnectionBase
import com.intellij.platform.split.connection.creation.TransportInfo
import com.intellij.platform.split.connection.property.config.ConnectionConfig
import com.jetbrains.rd.framework.IWire
import com.jetbrains.rd.util.reactive.IScheduler

import java.security.cert.X509Certificate

interface SplitConnection : IWire, ConnectionBase {
  val address: String
  val clientId: ClientId
  val propertyView: IPropertyViewWithFlow<ConnectionState>
  val scheduler: IScheduler

  val protocol: ConnectionConfig
  val settings: ConnectionSettings
  val transportInfo: TransportInfo?

  val port: Int
  val maxRetries: Int
  val timeoutMillis: Long
  val certificates: List<X509Certificate>
  fun reconnect()
  fun close()

  /**
   * The only member declared here that supplies the value read back through the nullable
   * transportInfo property.
   */
  fun setTransportInfo(transportInfo: TransportInfo)
}
