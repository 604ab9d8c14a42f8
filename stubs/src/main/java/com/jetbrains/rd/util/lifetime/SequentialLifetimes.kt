// Stand-in for the rd framework's SequentialLifetimes: each next() ends the previous nested lifetime.
package com.jetbrains.rd.util.lifetime

class SequentialLifetimes(private val parent: Lifetime) {

  private var current: LifetimeDefinition? = null

  fun next(): LifetimeDefinition {
    val next = parent.createNested()
    val previous = synchronized(this) { current.also { current = next } }
    previous?.terminate()
    return next
  }
}
