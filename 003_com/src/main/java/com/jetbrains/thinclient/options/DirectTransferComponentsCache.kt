/*
 * Keeps components in insertion order, with a removal action for each, and bounds the map to its
 * capacity.
 */
package com.jetbrains.thinclient.options

import javax.swing.JComponent

/**
 * The components of remote settings pages kept for showing again without asking the host, latest first. Past
 * [capacity] the oldest is dropped and its eviction action runs.
 */
class DirectTransferComponentsCache(private val capacity: Int) {
  private val components = LinkedHashMap<JComponent, () -> Unit>()

  fun putAsFirst(component: JComponent, onEvicted: () -> Unit) {
    val evicted = synchronized(components) {
      components.remove(component)
      components[component] = onEvicted
      // Removing then putting moves a component to the end, so the entry at the front is the one
      // put longest ago and is the one removed. With capacity 2, putting a, b, a, c evicts b.
      if (components.size > capacity) components.entries.first().also { components.remove(it.key) } else null
    }
    // The eviction action runs outside the lock, so it may call back into this cache.
    evicted?.value?.invoke()
  }

  fun remove(component: JComponent) {
    synchronized(components) { components.remove(component) }
  }

  operator fun contains(component: JComponent): Boolean = synchronized(components) { component in components }
}
