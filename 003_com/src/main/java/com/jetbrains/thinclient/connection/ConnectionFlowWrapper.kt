/*
 * Presents a Flow of Z that gives its delegate a ValueFlow built around the downstream collector,
 * not the collector itself.
 */
package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.o.Z
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConnectionFlowWrapper(
  private val delegate: Flow<Z>,
) : Flow<Z> {
  override suspend fun collect(collector: FlowCollector<Z>) {
    delegate.collect(ValueFlow(collector))
  }
}
