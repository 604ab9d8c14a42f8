/*
 * Keeps one statistics object per entity id in a concurrent map; computeIfAbsent makes it on the
 * first request and returns the same object afterwards, even when threads race.
 */
package com.intellij.platform.split.connection.o.m

import com.intellij.platform.split.connection.o.o.R
import java.util.concurrent.ConcurrentHashMap

/** The statistics a wire gathers, in the mode [mode]. */
class A(val mode: R) {
  private val entities = ConcurrentHashMap<Long, o>()

  /** The statistics of the entity [id]. */
  fun entityStatistics(id: Long): o = entities.computeIfAbsent(id) { o(it) }

  /** The statistics of the entity [entityId]. */
  class o(val entityId: Long)
}
