// Stand-in for the host IDE platform's UI form builder: a property a field is bound to.
package com.intellij.ui.dsl.builder

interface MutableProperty<T> {
  fun get(): T

  fun set(value: T)
}
