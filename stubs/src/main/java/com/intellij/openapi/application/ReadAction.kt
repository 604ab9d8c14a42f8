// Stand-in for the host IDE platform's read actions: this host has no read lock, so a read action just runs.
package com.intellij.openapi.application

import java.util.concurrent.Callable

object ReadAction {
  @JvmStatic
  fun <T> nonBlocking(task: Callable<T>): NonBlockingReadAction<T> = NonBlockingReadAction(task)

  @JvmStatic
  fun <T> compute(task: Callable<T>): T = task.call()
}

fun <T> writeIntentReadAction(action: () -> T): T = action()
