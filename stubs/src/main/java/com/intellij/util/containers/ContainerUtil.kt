// Stand-in for the host IDE platform's ContainerUtil: the collection factories that are called.
package com.intellij.util.containers

import java.util.concurrent.CopyOnWriteArrayList

object ContainerUtil {
  @JvmStatic
  fun <T> createConcurrentList(): ConcurrentList<T> = CopyOnWriteConcurrentList()

  private class CopyOnWriteConcurrentList<T> : ConcurrentList<T>, MutableList<T> by CopyOnWriteArrayList()
}
