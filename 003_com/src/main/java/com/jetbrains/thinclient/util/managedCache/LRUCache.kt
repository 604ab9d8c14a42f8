/*
 * Keeps a bounded map in access order and evicts the stalest entry after each insert.
 */
package com.jetbrains.thinclient.util.managedCache

/** A map that keeps at most [capacity] entries, dropping the least recently used one first. */
internal class LRUCache<K, V>(private val capacity: Int = 1024) : LinkedHashMap<K, V>(16, 0.75f, true) {
  /**
   * Checked after each put: with capacity 2, adding a third key drops the entry least recently
   * read or written.
   */
  override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > capacity
}
