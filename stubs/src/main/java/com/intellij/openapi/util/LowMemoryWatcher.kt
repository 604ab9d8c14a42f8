// Stand-in for the host IDE platform's LowMemoryWatcher: this stand-in never signals low memory, so it keeps no
// handler and stopping it has nothing to do.
package com.intellij.openapi.util

class LowMemoryWatcher private constructor() {
  fun stop() {}

  companion object {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun register(handler: Runnable): LowMemoryWatcher = LowMemoryWatcher()
  }
}
