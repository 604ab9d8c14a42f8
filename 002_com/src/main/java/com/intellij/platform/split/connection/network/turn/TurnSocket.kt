/*
 * Pairs the shared datagram wrapper with a concurrent map from channel number to binding data,
 * which TurnClient reads to reset a binding's timestamp.
 */
package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import java.util.concurrent.ConcurrentHashMap

/** The datagram socket a TURN client talks through, with the channels bound on it by number. */
class TurnSocket(val wrapper: IDatagramSocketWrapper) {
  val peersByChannel: ConcurrentHashMap<Char, LocalChannelData> = ConcurrentHashMap()
}
