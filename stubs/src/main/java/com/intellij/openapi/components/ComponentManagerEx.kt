// Stand-in for the host IDE platform's container that hands services to coroutines.
package com.intellij.openapi.components

interface ComponentManagerEx {
  suspend fun <T : Any> getServiceAsync(keyClass: Class<T>): T
}
