/*
 * When the lifetime ends, actions already queued still finish, but later queue calls drop theirs;
 * the thread is a daemon, so it never keeps the JVM running.
 */
package com.jetbrains.rdclient.protocol

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import java.util.concurrent.Executors

/** Runs the protocol's actions one after another on a thread of its own, until [lifetime] ends. */
class RdDispatcher(lifetime: Lifetime) : IScheduler {
  private val executor = Executors.newSingleThreadExecutor { Thread(it, "RdDispatcher").apply { isDaemon = true } }

  init {
    lifetime.onTermination { executor.shutdown() }
  }

  override fun queue(action: () -> Unit) {
    if (!executor.isShutdown) executor.execute(action)
  }
}
