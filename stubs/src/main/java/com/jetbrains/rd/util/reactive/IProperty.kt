// Stand-in for the rd framework's IProperty: a property view that can be set.
package com.jetbrains.rd.util.reactive

interface IProperty<T> : IPropertyView<T> {
  override var value: T
  fun set(newValue: T)
}
