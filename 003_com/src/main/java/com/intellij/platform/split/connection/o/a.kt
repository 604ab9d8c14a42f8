package com.intellij.platform.split.connection.o

/** Connecting: no outcome yet. */
data object a : Z() {
  /** The state itself, under the name the host's handshake reads it by. */
  val A: a get() = this
}
