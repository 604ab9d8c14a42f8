// Stand-in for the rd framework's collection helpers: entries that live as long as a lifetime.
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime

/** Adds [value] (which must not be there yet) and removes it when [lifetime] terminates. */
fun <T> MutableCollection<T>.addUnique(lifetime: Lifetime, value: T) {
  lifetime.bracketIfAlive({
    require(!contains(value)) { "Duplicate value: $value" }
    add(value)
  }) { remove(value) }
}

/** Puts [key] (which must not be there yet) and removes it when [lifetime] terminates. */
fun <K, V> MutableMap<K, V>.addUnique(lifetime: Lifetime, key: K, value: V) {
  lifetime.bracketIfAlive({
    require(!containsKey(key)) { "Duplicate key: $key" }
    put(key, value)
  }) { remove(key) }
}

/** Puts [key] and removes it when [lifetime] terminates. */
fun <K, V> MutableMap<K, V>.put(lifetime: Lifetime, key: K, value: V) {
  lifetime.bracketIfAlive({ put(key, value) }) { remove(key) }
}
