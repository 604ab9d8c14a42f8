package com.intellij.platform.split.connection.transport.channel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

/** A named queue between the reading loop and the subscribers. */
class NamedChannel<T>(val name: String, val channel: Channel<T>) {
  /** The side the reading loop writes to; closing it ends the queue. */
  fun createWriteBuffer(): SendChannel<T> = channel
}
