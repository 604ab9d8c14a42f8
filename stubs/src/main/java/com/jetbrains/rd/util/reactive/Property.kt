// Stand-in for the rd framework's Property: setting a different value notifies the advisers.
package com.jetbrains.rd.util.reactive

class Property<T>(initialValue: T) : IProperty<T> {

  private val changeSignal = Signal<T>()

  @Volatile
  private var current: T = initialValue

  override val change: ISource<T> get() = changeSignal

  override var value: T
    get() = current
    set(newValue) {
      synchronized(this) {
        if (current == newValue) return
        current = newValue
      }
      changeSignal.fire(newValue)
    }

  override fun set(newValue: T) {
    value = newValue
  }
}
