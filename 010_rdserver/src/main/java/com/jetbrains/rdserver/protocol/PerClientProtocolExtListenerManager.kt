package com.jetbrains.rdserver.protocol

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.ide.model.Solution
import java.util.concurrent.ConcurrentHashMap

/** Holds back the messages for a client's protocol models until its project session has started. */
class PerClientProtocolExtListenerManager {
  private val started = ConcurrentHashMap.newKeySet<Solution>()
  private val pending = ConcurrentHashMap<Solution, MutableList<() -> Unit>>()

  /** Delivers [message] to the models of [solution] now if its session has started, else once it starts. */
  fun deliver(solution: Solution, message: () -> Unit) {
    synchronized(this) {
      if (solution !in started) {
        pending.getOrPut(solution) { mutableListOf() }.add(message)
        return
      }
    }
    message()
  }

  fun startDeliveringMessages(projectSession: ClientProjectSession, solution: Solution) {
    val messages = synchronized(this) {
      started.add(solution)
      pending.remove(solution).orEmpty()
    }
    messages.forEach { it() }
  }
}
