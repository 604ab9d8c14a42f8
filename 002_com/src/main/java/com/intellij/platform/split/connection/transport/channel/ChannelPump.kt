/*
 * Forwards entries from a channel into a shared flow; it is written as a suspend function so that
 * it can be launched in a scope.
 */
package com.intellij.platform.split.connection.transport.channel

import com.intellij.platform.split.connection.socket.ConnectionBase
import kotlinx.coroutines.CoroutineScope

/** Moves the entries of [channel] into [flow] until the channel is closed. */
internal class ChannelPump<T>(
  private val channel: NamedChannel<T>,
  private val flow: SignalFlow<T>,
  private val owner: ConnectionBase,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The for loop suspends for each entry and ends only once the channel is closed and drained.
    for (entry in channel.channel) {
      // emit may suspend, depending on the flow's buffer and subscribers, so the pump can be held
      // back.
      flow.flow.emit(entry)
    }
  }
}
