// Stand-in for the host IDE platform's lazy iterable with chained operations.
package com.intellij.util.containers

open class JBIterable<E>(private val source: Sequence<E>) : Iterable<E> {
  override fun iterator(): Iterator<E> = source.iterator()

  fun skip(count: Int): JBIterable<E> = JBIterable(source.drop(count))

  fun filter(condition: (E) -> Boolean): JBIterable<E> = JBIterable(source.filter(condition))

  fun find(condition: (E) -> Boolean): E? = source.find(condition)

  fun first(): E? = source.firstOrNull()
}
