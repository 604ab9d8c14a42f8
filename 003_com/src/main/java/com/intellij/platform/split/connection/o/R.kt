package com.intellij.platform.split.connection.o

/** Connected. */
data object R : Z() {
  /** The state itself, under the name the host's handshake reads it by. */
  val A: R get() = this
}
