// Stand-in for the host IDE platform's message bus connection: the subscriptions made through it, ended when it is disposed.
package com.intellij.util.messages

import com.intellij.openapi.Disposable

class MessageBusConnection internal constructor(private val bus: MessageBus) : Disposable {
  private val handlers = ArrayList<Any>()

  fun <L : Any> subscribe(topic: Topic<L>, handler: L) {
    handlers.add(handler)
    bus.subscribe(topic, handler)
  }

  fun disconnect() {
    handlers.forEach(bus::unsubscribe)
    handlers.clear()
  }

  override fun dispose() = disconnect()
}
