// Stand-in for the host IDE platform's container that hands services to coroutines.
package com.intellij.openapi.components

import kotlinx.coroutines.CoroutineScope

interface ComponentManagerEx {
  suspend fun <T : Any> getServiceAsync(keyClass: Class<T>): T

  /** The scope the container's coroutines run in, cancelled when it goes. */
  fun getCoroutineScope(): CoroutineScope
}
