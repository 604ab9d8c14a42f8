/*
 * Bundles everything a made connection needs for the lifetime: the protocol, session, host info,
 * closing proof, protocol support, wire and ping tracking. The protocol is private, and the two
 * host lookups read it on every call. They take the product info and certificate from the
 * unattended host control model on that protocol. Each lookup fails with IllegalStateException
 * while its property holds no value. connectionState simply hands back the same wire object given
 * at construction.
 */
package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.o.A
import com.intellij.platform.split.connection.o.Z
import com.intellij.platform.split.connection.q.g
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import kotlinx.coroutines.Deferred
import java.security.cert.X509Certificate

/**
 * A made connection to a host: the protocol over it and the client's session on it, the host it goes to, the proof
 * that its wire closes once, the protocol support, the wire and its ping tracking, for as long as [lifetime] lasts.
 */
class ClientConnection(
  val lifetime: Lifetime,
  private val protocol: IProtocol,
  val session: ThinClientProtocolExtListenerManager,
  val hostInfo: g,
  val singleWireClosing: Deferred<Z>,
  val protocolSupport: ProtocolSupport,
  val wire: A,
  val pingTracker: ProtocolPingTracker,
) {
  /**
   * This getter is the only way outside code reaches the protocol. It is the same protocol the
   * product-info and certificate lookups read.
   */
  fun getProtocol(): IProtocol = protocol

  /**
   * Returns the very object passed in as hostInfo.
   */
  fun getConnectionInfo(): g = hostInfo

  /** The product the host runs, as the host gave it. */
  fun getProductInfo(): com.intellij.platform.split.connection.q.A = protocol.codeWithMeUnattendedHostControlModel.productInfo.valueOrNull
    ?: error("The host gave no product info")

  /** The host's certificate, as the host gave it. */
  fun getCertificate(): X509Certificate = protocol.codeWithMeUnattendedHostControlModel.hostCertificate.valueOrNull
    ?: error("The host gave no certificate")

  /** The wire, which holds the state of the connection. */
  fun connectionState(): A = wire
}
