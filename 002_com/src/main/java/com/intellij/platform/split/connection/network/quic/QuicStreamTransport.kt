/*
 * A subclass supplies a connected property and three blocking deques: received bytes, bytes
 * waiting to be sent, and boolean wake-ups for the stream's loop.
 */
package com.intellij.platform.split.connection.network.quic

import com.intellij.platform.split.connection.property.ObservableProperty
import com.intellij.platform.split.connection.socket.ConnectionBase
import java.util.concurrent.BlockingDeque

/** A transport over one QUIC stream: the bytes received, the bytes to send and the wake-ups of its loop. */
abstract class QuicStreamTransport : ConnectionBase {
  abstract val connected: ObservableProperty
  abstract val receivedQueue: BlockingDeque<ByteArray>
  abstract val toSendQueue: BlockingDeque<ByteArray>
  abstract val wakeupQueue: BlockingDeque<Boolean>
}
