// Stand-in for the rd framework's ViewableMap: a mutable map that notifies its advisers.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive

class ViewableMap<K, V> private constructor(private val storage: MutableMap<K, V>) :
  IViewableMap<K, V>, MutableMap<K, V> by storage {

  constructor() : this(LinkedHashMap())

  private val changeSignal = Signal<IViewableMap.Event<K, V>>()

  override fun put(key: K, value: V): V? {
    val previous = synchronized(storage) {
      val hadKey = storage.containsKey(key)
      val old = storage.put(key, value)
      @Suppress("UNCHECKED_CAST")
      if (hadKey) Held(old as V) else null
    }
    if (previous != null) {
      if (previous.value == value) return value
      // Replacing the value of a key fires a removal of the old value and then an addition here,
      // while the rd framework's ViewableMap fires a single Update event.
      changeSignal.fire(IViewableMap.Event(AddRemove.Remove, key, previous.value))
    }
    changeSignal.fire(IViewableMap.Event(AddRemove.Add, key, value))
    return previous?.value
  }

  override fun putAll(from: Map<out K, V>) {
    for ((key, value) in from) put(key, value)
  }

  override fun remove(key: K): V? {
    val removed = synchronized(storage) {
      if (!storage.containsKey(key)) return null
      @Suppress("UNCHECKED_CAST")
      Held(storage.remove(key) as V)
    }
    changeSignal.fire(IViewableMap.Event(AddRemove.Remove, key, removed.value))
    return removed.value
  }

  override fun clear() {
    for (key in synchronized(storage) { storage.keys.toList() }) remove(key)
  }

  /** The adviser gets an addition for each entry already there, then each change. */
  override fun advise(lifetime: Lifetime, handler: (IViewableMap.Event<K, V>) -> Unit) {
    if (lifetime.isNotAlive) return
    synchronized(storage) { storage.entries.map { it.key to it.value } }
      .forEach { (key, value) -> handler(IViewableMap.Event(AddRemove.Add, key, value)) }
    changeSignal.advise(lifetime, handler)
  }

  // A value taken out of the map, which may itself be null.
  private class Held<V>(val value: V)
}
