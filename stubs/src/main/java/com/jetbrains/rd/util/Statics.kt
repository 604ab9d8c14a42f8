// Stand-in for the rd framework's Statics: a stack of replaceable process-wide instances per type.
package com.jetbrains.rd.util

import java.io.Closeable
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

class Statics<T : Any> private constructor() {

  private val stack = ArrayList<T>()

  /** The most recently pushed instance, or null. */
  fun get(): T? = synchronized(stack) { stack.lastOrNull() }

  /** Makes [value] the current instance until the returned handle is closed. */
  fun push(value: T): Closeable {
    synchronized(stack) { stack.add(value) }
    return Closeable { synchronized(stack) { stack.remove(value) } }
  }

  companion object {
    private val all = ConcurrentHashMap<KClass<*>, Statics<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> of(type: KClass<T>): Statics<T> = all.getOrPut(type) { Statics<T>() } as Statics<T>
  }
}
