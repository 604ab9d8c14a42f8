// Stand-in for the host IDE platform's message bus connection: the subscriptions it made end when it is disposed.
package com.intellij.util.messages

import com.intellij.openapi.Disposable
import java.util.concurrent.CopyOnWriteArrayList

class MessageBusConnection internal constructor(private val bus: MessageBus) : Disposable {
  private val subscriptions = CopyOnWriteArrayList<Pair<Topic<*>, Any>>()

  fun <L : Any> subscribe(topic: Topic<L>, handler: L) {
    subscriptions.add(topic to handler)
    bus.add(topic, handler)
  }

  fun disconnect() {
    for ((topic, handler) in subscriptions) {
      bus.remove(topic, handler)
    }
    subscriptions.clear()
  }

  override fun dispose() = disconnect()
}
