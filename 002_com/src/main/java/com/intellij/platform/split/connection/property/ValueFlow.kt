/*
 * Bridges an rd property view into a cold coroutine flow, one subscription per collector.
 */
package com.intellij.platform.split.connection.property

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IPropertyView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The values of [property] as a flow: the current one, then each change. */
fun <T> ValueFlow(property: IPropertyView<T>): Flow<T> = callbackFlow {
  // Each collector gets its own lifetime, so stopping one collector removes only its own handler.
  val subscription = LifetimeDefinition()
  property.advise(subscription) { trySend(it) }
  // This runs when the collector stops or is cancelled.
  awaitClose { subscription.terminate() }
}
