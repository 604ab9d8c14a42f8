/*
 * A single holder whose getters fetch the connection tracker anew on every call.
 */
package com.jetbrains.thinclient.dispatch

import com.intellij.platform.split.connection.q.W

/** Holds the client's connection services. */
class ServiceHolder private constructor() {
  /** The tracking of the client's connection to its host. */
  fun getConnection(): W = W.o()

  fun connectionService(): W = getConnection()

  companion object {
    // Named instance on the JVM so the property's getter does not clash with the getInstance
    // function below.
    @get:JvmName("instance")
    val instance: ServiceHolder = ServiceHolder()

    fun getInstance(): ServiceHolder = instance
  }
}
