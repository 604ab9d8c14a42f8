package com.jetbrains.thinclient.dispatch

import java.util.concurrent.ConcurrentLinkedQueue

/** The trace of scheduled updates: the token of the running trace, and the events recorded in it. */
internal object Trace {
  private val events = ConcurrentLinkedQueue<String>()

  @Volatile
  private var currentToken: Any? = null

  fun token(): Any? = currentToken

  fun record(event: String) {
    events.add(event)
  }
}
