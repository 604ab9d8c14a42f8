// Stand-in for the host IDE platform's ContainerUtil: the collection factories and helpers that are called.
package com.intellij.util.containers

import java.util.concurrent.CopyOnWriteArrayList

object ContainerUtil {
  @JvmStatic
  fun <T> createConcurrentList(): ConcurrentList<T> = CopyOnWriteConcurrentList()

  @JvmStatic
  fun <T, V> map(collection: Collection<T>, mapping: java.util.function.Function<in T, out V>): List<V> =
    collection.map { mapping.apply(it) }

  @JvmStatic
  fun <T> filter(items: Array<T>, condition: java.util.function.Predicate<in T>): List<T> =
    items.filter { condition.test(it) }

  @JvmStatic
  fun <T> filter(items: Collection<T>, condition: java.util.function.Predicate<in T>): List<T> =
    items.filter { condition.test(it) }

  @JvmStatic
  fun <T> exists(items: Iterable<T>, condition: java.util.function.Predicate<in T>): Boolean =
    items.any { condition.test(it) }

  @JvmStatic
  fun <T> find(items: Iterable<T>, condition: java.util.function.Predicate<in T>): T? =
    items.firstOrNull { condition.test(it) }

  private class CopyOnWriteConcurrentList<T> : ConcurrentList<T>, MutableList<T> by CopyOnWriteArrayList()
}
