// Stand-in for the host IDE platform's map of keys to collections of values.
package com.intellij.util.containers

class MultiMap<K, V> {
  private val map = LinkedHashMap<K, MutableList<V>>()

  operator fun get(key: K): Collection<V> = map[key] ?: emptyList()

  fun putValue(key: K, value: V) {
    map.getOrPut(key) { ArrayList() }.add(value)
  }

  /** Removes [value] under [key], and the key once it has no values left. */
  fun remove(key: K, value: V): Boolean {
    val values = map[key] ?: return false
    val removed = values.remove(value)
    if (values.isEmpty()) map.remove(key)
    return removed
  }

  fun entrySet(): Set<Map.Entry<K, Collection<V>>> = map.entries
}
