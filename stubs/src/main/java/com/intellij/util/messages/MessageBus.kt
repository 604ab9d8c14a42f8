// Stand-in for the host IDE platform's message bus: a call on a topic's publisher reaches every subscriber
// of that topic connected at the time.
package com.intellij.util.messages

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class MessageBus {
  private val subscribers = ConcurrentHashMap<Topic<*>, CopyOnWriteArrayList<Any>>()

  fun connect(): MessageBusConnection = MessageBusConnection(this)

  fun connect(parentDisposable: Disposable): MessageBusConnection =
    connect().also { Disposer.register(parentDisposable, it) }

  fun <L : Any> syncPublisher(topic: Topic<L>): L {
    val publisher = Proxy.newProxyInstance(topic.listenerClass.classLoader, arrayOf(topic.listenerClass)) { proxy, method, arguments ->
      when (method.name) {
        "equals" -> proxy === arguments?.get(0)
        "hashCode" -> System.identityHashCode(proxy)
        "toString" -> "publisher of ${topic.displayName}"
        else -> {
          for (handler in subscribers[topic].orEmpty()) {
            method.invoke(handler, *(arguments ?: emptyArray()))
          }
          null
        }
      }
    }
    return topic.listenerClass.cast(publisher)
  }

  internal fun add(topic: Topic<*>, handler: Any) {
    subscribers.computeIfAbsent(topic) { CopyOnWriteArrayList() }.add(handler)
  }

  internal fun remove(topic: Topic<*>, handler: Any) {
    subscribers[topic]?.remove(handler)
  }
}
