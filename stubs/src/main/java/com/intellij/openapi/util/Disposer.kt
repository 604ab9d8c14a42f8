// Stand-in for the host IDE platform's Disposer: disposes registered children with their parent.
package com.intellij.openapi.util

import com.intellij.openapi.Disposable
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

object Disposer {
  private val children = ConcurrentHashMap<Disposable, MutableList<Disposable>>()
  private val disposed: MutableSet<Disposable> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

  @JvmStatic
  fun register(parent: Disposable, child: Disposable) {
    children.computeIfAbsent(parent) { mutableListOf() }.let { synchronized(it) { it.add(child) } }
  }

  /** A new disposable of its own each call (a lambda that captures nothing would be one shared instance). */
  @JvmStatic
  fun newDisposable(): Disposable = object : Disposable {
    override fun dispose() {}
  }

  @JvmStatic
  fun dispose(disposable: Disposable) {
    children.remove(disposable)?.let { synchronized(it) { it.toList() } }?.asReversed()?.forEach { dispose(it) }
    // This runs again on every call, while the platform's Disposer skips an object it has already
    // disposed.
    disposable.dispose()
    disposed.add(disposable)
  }

  @JvmStatic
  fun isDisposed(disposable: Disposable): Boolean = disposable in disposed
}
