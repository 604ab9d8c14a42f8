/*
 * Three transport kinds, each with a lowercase string id; isDirect is true for every kind except
 * Turn.
 */
package com.intellij.platform.split.connection

/** The kinds of transport a connection can be made over; [stringId] names one in logs. */
enum class TransportType(val stringId: String) {
  Socket("socket"),
  Quic("quic"),
  Turn("turn");

  /** Whether a transport of this kind reaches the other side directly, not through a relay. */
  fun isDirect(): Boolean = this != Turn
}
