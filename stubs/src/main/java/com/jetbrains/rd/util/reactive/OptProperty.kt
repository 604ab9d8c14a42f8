// Stand-in for the rd framework's OptProperty: setting a different value notifies the advisers.
package com.jetbrains.rd.util.reactive

class OptProperty<T : Any>(initialValue: T? = null) : IOptProperty<T> {

  private val changeSignal = Signal<T>()

  @Volatile
  private var current: T? = initialValue

  override val valueOrNull: T? get() = current

  override val change: ISource<T> get() = changeSignal

  override fun set(newValue: T) {
    synchronized(this) {
      if (current == newValue) return
      current = newValue
    }
    changeSignal.fire(newValue)
  }
}
