// Stand-in for the rd framework's Signal: fire() calls every live adviser in turn.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

class Signal<T> : ISignal<T> {

  private val handlers = CopyOnWriteArrayList<(T) -> Unit>()

  override fun fire(value: T) {
    for (handler in handlers) handler(value)
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    lifetime.bracketIfAlive({ handlers.add(handler) }) { handlers.remove(handler) }
  }
}
