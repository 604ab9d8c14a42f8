/*
 * Describes a socket-backed transport as a named object that exposes its raw byte channel and an
 * observable connection state.
 */
package com.intellij.platform.split.connection.socket

import com.intellij.platform.split.connection.property.ObservableProperty
import java.nio.channels.ByteChannel

/** A transport over a socket: its byte channel and its connection state. */
interface SocketTransport : ConnectionBase {
  val connected: ObservableProperty
  val byteChannel: ByteChannel
}
