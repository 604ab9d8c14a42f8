// Stand-in for the rd framework's IViewableMap: a map whose advisers get each put and removal.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.AbstractMap

interface IViewableMap<K, V> : Map<K, V>, ISource<IViewableMap.Event<K, V>> {

  class Event<K, V>(val kind: AddRemove, val key: K, val value: V)

  fun adviseAddRemove(lifetime: Lifetime, handler: (AddRemove, K, V) -> Unit) {
    advise(lifetime) { event -> handler(event.kind, event.key, event.value) }
  }

  /** Calls [handler] for each entry with a lifetime that ends when the entry is removed or [lifetime] ends. */
  fun view(lifetime: Lifetime, handler: (Lifetime, Map.Entry<K, V>) -> Unit) {
    val entryLifetimes = HashMap<K, LifetimeDefinition>()
    advise(lifetime) { event ->
      synchronized(entryLifetimes) { entryLifetimes.remove(event.key) }?.terminate()
      if (event.kind == AddRemove.Add) {
        val entryLifetime = lifetime.createNested()
        synchronized(entryLifetimes) { entryLifetimes[event.key] = entryLifetime }
        handler(entryLifetime, AbstractMap.SimpleImmutableEntry(event.key, event.value))
      }
    }
  }

  fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit) {
    view(lifetime) { entryLifetime, entry: Map.Entry<K, V> -> handler(entryLifetime, entry.key, entry.value) }
  }
}
