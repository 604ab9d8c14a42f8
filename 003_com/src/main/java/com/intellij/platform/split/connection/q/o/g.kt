/*
 * Logs the states of a connection until it reaches an end state.
 */
package com.intellij.platform.split.connection.q.o

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.o.O
import com.intellij.platform.split.connection.o.W
import com.intellij.platform.split.connection.o.p
import kotlinx.coroutines.flow.takeWhile
import java.net.URI

/** Follows the state of a connection to a host in the log. */
object g {
  private val LOG = Logger.getInstance(g::class.java)

  /** Logs each state of [connection] to [target] until it is closed or failed. */
  suspend fun o(connection: p, target: URI?) {
    // takeWhile logs each state before testing it, so the final O or W state is logged too and
    // then stops the flow; the empty collect only drives the logging, and the call returns once
    // that state arrives.
    connection.asFlow().takeWhile { state ->
      LOG.info("Connection to $target: $state")
      state != O && state !is W
    }.collect {}
  }
}
