/*
 * Typed keys for storing host info and a set of protocol feature ids. Key.create makes each key a
 * distinct object, so readers must use these same instances to find the stored values.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.util.Key
import com.intellij.platform.split.connection.q.g

/** The keys the application keeps what it knows of its connection to the host under. */
object ConnectionDataKeys {
  val HOST_INFO: Key<g> = Key.create("ThinClientHostInfo")

  val PROTOCOL_FEATURES: Key<Set<Int>> = Key.create("ThinClientProtocolFeatures")
}
