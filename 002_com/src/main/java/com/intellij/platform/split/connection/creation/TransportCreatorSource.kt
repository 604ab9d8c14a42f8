/*
 * Holds connectors, adds them one or many at a time and filters them by transport type. connect,
 * unlike a single Connector, returns a non-null TransportInfo.
 */
package com.intellij.platform.split.connection.creation

import com.intellij.platform.split.connection.TransportType
import com.jetbrains.rd.util.lifetime.Lifetime

/** The connectors of a connection, and the first transport one of them makes. */
interface TransportCreatorSource {
  fun getCreators(): List<Connector>
  fun addCreator(creator: Connector)
  fun addCreators(creators: List<Connector>)
  fun getCreatorsByType(transportType: TransportType): List<Connector>
  suspend fun connect(lifetime: Lifetime): TransportInfo
}
