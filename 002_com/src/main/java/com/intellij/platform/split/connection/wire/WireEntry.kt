/*
 * Describes the chain that runs from a client's wire to its connection and transport, which is
 * where callers read the connection state and the transport details.
 */
package com.intellij.platform.split.connection.wire

import com.intellij.platform.split.connection.creation.TransportInfo
import com.intellij.platform.split.connection.property.ConnectionState
import com.jetbrains.rd.util.reactive.IPropertyView

/** The wire of one client session. */
interface WireEntry {
  fun connection(): WireConnection
}

interface WireConnection {
  /**
   * Each step of the chain is a method, so the registry walks it call by call.
   */
  fun transport(): WireTransport
}

/** The transport a wire runs over: its state, whether it is connected, and the transport it was made with. */
interface WireTransport {
  /**
   * This is a read-only view, so callers observe the value rather than set it.
   */
  val connected: IPropertyView<Boolean>

  /**
   * The health state uses the ConnectionState values, separate from the plain connected flag.
   */
  fun healthState(): IPropertyView<ConnectionState>

  /**
   * This may be null, and WireEntryRegistry.getTransportInfo passes that null through.
   */
  fun transportInfo(): TransportInfo?
}
