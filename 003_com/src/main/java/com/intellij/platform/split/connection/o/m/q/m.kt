/*
 * A transport whose value, inherited from p, is the state of its connection and starts at
 * initialState; its name defaults to the transport type's string id.
 */
package com.intellij.platform.split.connection.o.m.q

import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.o.O
import com.intellij.platform.split.connection.o.Z
import com.intellij.platform.split.connection.o.a
import com.intellij.platform.split.connection.o.p

/**
 * The transport a wire runs over, of a [TransportType], named [name] in logs; its value is the state of its connection.
 */
open class m(val transportType: TransportType, initialState: Z, val name: String = transportType.stringId) : p(initialState) {
  /** Closes the transport: a connection not made yet, or made, ends closed. */
  fun close() {
    // Only the connecting state a and the connected state R move to O; a declined (U) or failed
    // (W) transport keeps its outcome, and a second close leaves O unchanged.
    if (value == a || value == com.intellij.platform.split.connection.o.R) set(O)
  }
}
