// Stand-in for the host IDE platform's collector of context data: values set now or computed when asked.
package com.intellij.openapi.actionSystem

interface DataSink {
  operator fun <T> set(key: DataKey<T>, data: T?)

  fun <T> lazy(key: DataKey<T>, data: () -> T?)

  /** Marks [key] as having no value here, so that no later provider answers it. */
  fun <T> lazyNull(key: DataKey<T>)
}
