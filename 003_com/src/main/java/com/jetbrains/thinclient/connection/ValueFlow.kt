/*
 * Forwards each emitted value unchanged to the wrapped collector, and suspends until that
 * collector has taken it.
 */
package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.o.Z
import kotlinx.coroutines.flow.FlowCollector

/** Hands each connection state on to [collector]. */
internal class ValueFlow(private val collector: FlowCollector<Z>) : FlowCollector<Z> {
  override suspend fun emit(value: Z) {
    collector.emit(value)
  }
}
