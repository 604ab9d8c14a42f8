// Stand-in for the host IDE platform's thread assertions: fails when called off the AWT event dispatch thread.
package com.intellij.util.concurrency

import java.awt.EventQueue

object ThreadingAssertions {
  @JvmStatic
  fun assertEventDispatchThread() {
    check(EventQueue.isDispatchThread()) { "Access is allowed from the event dispatch thread only; current: ${Thread.currentThread()}" }
  }
}
