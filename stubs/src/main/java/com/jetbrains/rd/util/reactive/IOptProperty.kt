// Stand-in for the rd framework's IOptProperty: an optional property that can be set.
package com.jetbrains.rd.util.reactive

interface IOptProperty<T : Any> : IOptPropertyView<T> {
  fun set(newValue: T)
}
