// Stand-in for the host IDE platform's context data of an action.
package com.intellij.openapi.actionSystem

interface DataContext {
  fun <T> getData(key: DataKey<T>): T?

  companion object {
    @JvmField
    val EMPTY_CONTEXT: DataContext = object : DataContext {
      override fun <T> getData(key: DataKey<T>): T? = null
    }
  }
}
