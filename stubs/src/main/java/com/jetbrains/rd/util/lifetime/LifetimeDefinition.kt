// Stand-in for the rd framework's LifetimeDefinition: the lifetime its owner terminates.
package com.jetbrains.rd.util.lifetime

class LifetimeDefinition() : Lifetime() {

  /** A definition nested in [parent]: it terminates when [parent] does. */
  constructor(parent: Lifetime) : this() {
    parent.attach(this)
  }

  val lifetime: Lifetime get() = this

  /** Terminates this lifetime: its actions run, latest first. Returns false if it was already terminated. */
  fun terminate(supportsTerminationUnderExecuting: Boolean = false): Boolean {
    // supportsTerminationUnderExecuting is ignored in this stub, unlike the rd framework, which
    // uses it.
    if (this === Eternal) return false
    return terminateSelf()
  }
}
