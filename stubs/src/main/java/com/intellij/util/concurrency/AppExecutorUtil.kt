// Stand-in for the host IDE platform's shared pool of background threads.
package com.intellij.util.concurrency

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AppExecutorUtil {
  private val appExecutorService: ExecutorService = Executors.newCachedThreadPool { runnable ->
    Thread(runnable, "ApplicationImpl pooled thread").apply { isDaemon = true }
  }

  /**
   * Scheduled tasks share one thread here, so a long one delays the rest; the platform runs them
   * on its pooled threads.
   */
  private val appScheduledExecutorService: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { runnable ->
    Thread(runnable, "ApplicationImpl scheduled thread").apply { isDaemon = true }
  }

  @JvmStatic
  fun getAppExecutorService(): ExecutorService = appExecutorService

  @JvmStatic
  fun getAppScheduledExecutorService(): ScheduledExecutorService = appScheduledExecutorService
}
