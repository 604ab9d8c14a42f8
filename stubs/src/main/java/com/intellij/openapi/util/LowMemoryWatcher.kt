// Stand-in for the host IDE platform's LowMemoryWatcher: keeps the registered handlers until stopped;
// this stand-in never signals low memory.
package com.intellij.openapi.util

import java.util.concurrent.CopyOnWriteArrayList

class LowMemoryWatcher private constructor(private val handler: Runnable) {
  fun stop() {
    watchers.remove(this)
  }

  companion object {
    private val watchers = CopyOnWriteArrayList<LowMemoryWatcher>()

    @JvmStatic
    fun register(handler: Runnable): LowMemoryWatcher = LowMemoryWatcher(handler).also { watchers.add(it) }
  }
}
