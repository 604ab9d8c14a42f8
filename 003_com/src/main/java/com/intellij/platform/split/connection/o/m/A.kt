package com.intellij.platform.split.connection.o.m

import com.intellij.platform.split.connection.o.o.R
import java.util.concurrent.ConcurrentHashMap

/** The statistics a wire gathers, in the mode [mode]. */
class A(private val mode: R) {
  private val entities = ConcurrentHashMap<Long, o>()

  /** The gathering mode. */
  fun o(): R = mode

  /** The statistics of the entity [id]. */
  fun q(id: Long): o = entities.computeIfAbsent(id) { o(it) }

  /** The statistics of the entity [entityId]. */
  class o(val entityId: Long)
}
