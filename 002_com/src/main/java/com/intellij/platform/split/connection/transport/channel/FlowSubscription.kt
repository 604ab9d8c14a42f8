/*
 * A launchable collector that passes the filtered entries of a shared flow to a handler.
 */
package com.intellij.platform.split.connection.transport.channel

import kotlinx.coroutines.CoroutineScope

/** Hands each entry of [flow] that passes [filter] to [handler]. */
internal class FlowSubscription<T>(
  private val flow: SignalFlow<T>,
  private val filter: (T) -> Boolean,
  private val handler: (T) -> Unit,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Collecting a shared flow never completes normally, so this runs until its coroutine is
    // cancelled; the handler runs inline on the collecting coroutine.
    flow.flow.collect { if (filter(it)) handler(it) }
  }
}
