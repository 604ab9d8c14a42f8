package com.jetbrains.rd.platform.codeWithMe.util

/** Helpers for the connection layer's own threads. */
object ThreadUtil {
  /** Interrupts [thread] and waits a while for it to end. */
  fun gracefullyJoinThread(thread: Thread, timeoutMillis: Long = 5000L) {
    // A thread joining itself would just wait out the timeout, so the current thread returns at
    // once.
    if (thread === Thread.currentThread()) return
    thread.interrupt()
    // This returns after the timeout even if the thread is still running.
    thread.join(timeoutMillis)
  }
}
