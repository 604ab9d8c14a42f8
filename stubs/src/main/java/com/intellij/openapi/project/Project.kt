// Stand-in for the host IDE platform's project: a folder opened by the host, with its own services and user data.
package com.intellij.openapi.project

import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.util.Key
import java.util.concurrent.ConcurrentHashMap

open class Project(val name: String, val basePath: String?) : ComponentManager() {
  private val userData = ConcurrentHashMap<Key<*>, Any>()

  /** A project opened by this host stays open while the program runs. */
  val isDisposed: Boolean
    get() = false

  @Suppress("UNCHECKED_CAST")
  fun <T> getUserData(key: Key<T>): T? = userData[key] as T?

  fun <T> putUserData(key: Key<T>, value: T?) {
    if (value == null) userData.remove(key) else userData[key] = value
  }
}
