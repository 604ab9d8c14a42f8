// Stand-in for the host IDE platform's producer callback.
package com.intellij.util

fun interface Producer<T> {
  fun produce(): T
}
