/*
 * A connector names itself, states its transport type and connects under a lifetime.
 * createTransport defaults to connect, and implementations may override it.
 */
package com.intellij.platform.split.connection.creation

import com.intellij.platform.split.connection.TransportType
import com.jetbrains.rd.util.lifetime.Lifetime

/** Makes transports of one [type]; null when it could not make one. */
interface Connector {
  val name: String
  val type: TransportType

  suspend fun connect(lifetime: Lifetime): TransportInfo?

  suspend fun createTransport(lifetime: Lifetime): TransportInfo? = connect(lifetime)
}
