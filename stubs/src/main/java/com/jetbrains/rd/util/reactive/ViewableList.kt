// Stand-in for the rd framework's ViewableList: a mutable list that notifies its advisers.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive

class ViewableList<T> : AbstractMutableList<T>(), IViewableList<T> {

  private val storage = ArrayList<T>()
  private val changeSignal = Signal<IViewableList.Event<T>>()

  override val size: Int get() = storage.size

  override fun get(index: Int): T = storage[index]

  override fun add(index: Int, element: T) {
    storage.add(index, element)
    changeSignal.fire(IViewableList.Event(AddRemove.Add, index, element))
  }

  override fun removeAt(index: Int): T {
    val removed = storage.removeAt(index)
    changeSignal.fire(IViewableList.Event(AddRemove.Remove, index, removed))
    return removed
  }

  /**
   * Here set fires a removal and then an addition, while the rd framework's ViewableList fires a
   * single Update event.
   */
  override fun set(index: Int, element: T): T {
    val previous = removeAt(index)
    add(index, element)
    return previous
  }

  /** The adviser gets an addition for each element already there, then each change. */
  override fun advise(lifetime: Lifetime, handler: (IViewableList.Event<T>) -> Unit) {
    if (lifetime.isNotAlive) return
    storage.toList().forEachIndexed { index, element -> handler(IViewableList.Event(AddRemove.Add, index, element)) }
    changeSignal.advise(lifetime, handler)
  }
}
