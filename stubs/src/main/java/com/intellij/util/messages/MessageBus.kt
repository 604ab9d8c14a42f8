// Stand-in for the host IDE platform's message bus: a publisher of a topic calls each subscribed listener in turn.
package com.intellij.util.messages

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

class MessageBus {
  private val subscribers = CopyOnWriteArrayList<Pair<Topic<*>, Any>>()

  fun connect(): MessageBusConnection = MessageBusConnection(this)

  /** A connection disconnected when [parentDisposable] is disposed. */
  fun connect(parentDisposable: Disposable): MessageBusConnection =
    connect().also { Disposer.register(parentDisposable, it) }

  fun simpleConnect(): MessageBusConnection = connect()

  internal fun <L : Any> subscribe(topic: Topic<L>, handler: L) {
    subscribers.add(topic to handler)
  }

  internal fun unsubscribe(handler: Any) {
    subscribers.removeIf { it.second === handler }
  }

  fun <L> syncPublisher(topic: Topic<L>): L {
    val publisher = Proxy.newProxyInstance(topic.listenerClass.classLoader, arrayOf(topic.listenerClass)) { _, method, args ->
      for ((subscribedTopic, handler) in subscribers) {
        if (subscribedTopic != topic) continue
        try {
          method.invoke(handler, *(args ?: emptyArray()))
        }
        catch (e: InvocationTargetException) {
          // The listener's own exception is rethrown at once, so later listeners get no call; the
          // platform's bus calls the others before it rethrows.
          throw e.targetException
        }
      }
      null
    }
    return topic.listenerClass.cast(publisher)
  }
}
