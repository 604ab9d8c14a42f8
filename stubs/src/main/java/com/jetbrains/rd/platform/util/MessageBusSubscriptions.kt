// Stand-in for the host IDE platform's message bus subscription for as long as an rd lifetime lives.
package com.jetbrains.rd.platform.util

import com.intellij.util.messages.MessageBus
import com.intellij.util.messages.Topic
import com.jetbrains.rd.util.lifetime.Lifetime

fun <L : Any> MessageBus.subscribe(lifetime: Lifetime, topic: Topic<L>, handler: L) {
  val connection = connect()
  lifetime.bracketIfAlive({ connection.subscribe(topic, handler) }) { connection.disconnect() }
}
