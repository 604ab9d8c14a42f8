// Stand-in for the rd framework's Maybe: a value that may be absent (the previous value of a property).
package com.jetbrains.rd.util

sealed class Maybe<out T> {
  abstract val asNullable: T?

  object None : Maybe<Nothing>() {
    override val asNullable: Nothing? get() = null
  }

  class Just<out T>(val value: T) : Maybe<T>() {
    override val asNullable: T get() = value
  }
}
