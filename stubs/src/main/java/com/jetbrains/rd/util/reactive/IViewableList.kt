// Stand-in for the rd framework's IViewableList: a list whose advisers get each addition and removal.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

interface IViewableList<out T> : List<T>, ISource<IViewableList.Event<T>> {
  class Event<out T>(val kind: AddRemove, val index: Int, val value: T)

  /** Calls [handler] for each element with a lifetime that ends when the element is removed or [lifetime] ends. */
  fun view(lifetime: Lifetime, handler: (Lifetime, Int, T) -> Unit) {
    val elementLifetimes = ArrayList<LifetimeDefinition>()
    advise(lifetime) { event ->
      if (event.kind == AddRemove.Add) {
        val elementLifetime = lifetime.createNested()
        elementLifetimes.add(event.index, elementLifetime)
        handler(elementLifetime, event.index, event.value)
      }
      else {
        elementLifetimes.removeAt(event.index).terminate()
      }
    }
  }
}
