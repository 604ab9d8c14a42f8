/*
 * Holds one process-wide coroutine scope, backed by the IO dispatcher, for the connection layer's
 * background work.
 */
package com.intellij.platform.split.connection.services

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** The coroutine scope the connection layer runs its background work in. */
class CoroutineServices private constructor() {
  /**
   * The SupervisorJob stops one failed child from cancelling the scope and its sibling jobs.
   */
  val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcherContext)

  companion object {
    val dispatcherContext: CoroutineContext = Dispatchers.IO

    // The instance is created eagerly when the companion is first used.
    private val instance = CoroutineServices()

    fun getInstance(): CoroutineServices = instance
  }
}
