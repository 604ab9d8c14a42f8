// Stand-in for the host IDE platform's Pair: two values.
package com.intellij.openapi.util

open class Pair<A, B>(@JvmField val first: A, @JvmField val second: B) {
  fun getFirst(): A = first

  override fun equals(other: Any?): Boolean = other is Pair<*, *> && first == other.first && second == other.second

  override fun hashCode(): Int = (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)

  override fun toString(): String = "<$first,$second>"
}
