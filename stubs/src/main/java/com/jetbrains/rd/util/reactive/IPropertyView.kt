// Stand-in for the rd framework's IPropertyView: a value whose advisers get the current value, then each change.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.lifetime.isNotAlive

interface IPropertyView<out T> : ISource<T> {
  val value: T
  val change: ISource<T>

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (lifetime.isNotAlive) return
    handler(value)
    change.advise(lifetime, handler)
  }

  /** Calls [handler] for each value with a lifetime that ends when the value changes or [lifetime] ends. */
  fun view(lifetime: Lifetime, handler: (Lifetime, T) -> Unit) {
    val valueLifetimes = SequentialLifetimes(lifetime)
    advise(lifetime) { value -> handler(valueLifetimes.next(), value) }
  }
}
