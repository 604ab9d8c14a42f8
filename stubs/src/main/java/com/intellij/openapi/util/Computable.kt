// Stand-in for the host IDE platform's computation callback.
package com.intellij.openapi.util

fun interface Computable<T> {
  fun compute(): T
}
