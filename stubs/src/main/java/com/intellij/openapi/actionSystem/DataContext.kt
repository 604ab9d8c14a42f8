// Stand-in for the host IDE platform's context data of an action.
package com.intellij.openapi.actionSystem

interface DataContext {
  fun <T> getData(key: DataKey<T>): T?
}
