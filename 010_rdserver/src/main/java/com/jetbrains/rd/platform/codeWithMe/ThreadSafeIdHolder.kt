/*
 * Hands out ids from a counter, keyed by equality.
 */
package com.jetbrains.rd.platform.codeWithMe

import java.util.HashMap

/** Hands out stable ids for objects sent to the clients: equal objects always get the same id. */
class ThreadSafeIdHolder {
  private val ids = HashMap<Any, Long>()
  /**
   * Ids start at 1 and only grow.
   */
  private var nextId = 1L

  fun getId(value: Any): Long = synchronized(ids) {
    ids.getOrPut(value) { nextId++ }
  }
}
