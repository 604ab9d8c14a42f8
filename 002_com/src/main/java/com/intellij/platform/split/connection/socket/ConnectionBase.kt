/*
 * Gives connection-layer objects a shared name property that ChannelPump and SocketTransport rely
 * on.
 */
package com.intellij.platform.split.connection.socket

/** Something in the connection layer with a name for its log lines. */
interface ConnectionBase {
  val name: String
}
