/*
 * Subscribes to a wire's state to catch the first time it closes. It also reads the protocol
 * support the wire carries, falling back to support with no link and no features.
 */
package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.o.A
import com.intellij.platform.split.connection.o.O
import com.intellij.platform.split.connection.o.W
import com.intellij.platform.split.connection.o.Z
import com.intellij.platform.split.connection.o.o.V
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** The client's side of a new wire's handshake. */
internal object WireHandshake {
  /**
   * The protocol support the host offers on [wire] (none if it offers nothing), and the proof that the wire closes once:
   * the state it first closes with.
   */
  fun handle(wire: A): Pair<ProtocolSupport, Deferred<Z>> {
    val closing = CompletableDeferred<Z>()
    // Advised for Eternal, so no lifetime ever removes this subscription. complete takes only the
    // first value that equals O or is a W; later calls are ignored.
    wire.o().advise(Lifetime.Eternal) { if (it == O || it is W) closing.complete(it) }
    // A wire that is not a V gives support whose o(feature) is false for every id and whose o() is
    // null.
    return Pair((wire as? V<*>)?.protocolSupport ?: ProtocolSupport(null, emptySet()), closing)
  }
}
