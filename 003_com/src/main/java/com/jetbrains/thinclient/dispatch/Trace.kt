/*
 * Both members do nothing: token always returns null and every recorded event is dropped.
 */
package com.jetbrains.thinclient.dispatch

/** The trace of scheduled updates: this client starts no trace, so there is no running token and nothing is kept. */
internal object Trace {
  fun token(): Any? = null

  fun record(event: String) {}
}
