// Stand-in for the host IDE platform's context data already gathered from the providers before this one.
package com.intellij.openapi.actionSystem

interface DataSnapshot {
  operator fun <T> get(key: DataKey<T>): T?
}
