// Stand-in for the rd framework's background scheduler: one daemon thread, shut down with the lifetime.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import java.util.concurrent.Executors

fun createBackgroundScheduler(lifetime: Lifetime, name: String): IScheduler {
  val executor = Executors.newSingleThreadExecutor { runnable -> Thread(runnable, name).apply { isDaemon = true } }
  lifetime.onTermination { executor.shutdownNow() }
  return object : IScheduler {
    override fun queue(action: () -> Unit) {
      executor.execute(action)
    }
  }
}
