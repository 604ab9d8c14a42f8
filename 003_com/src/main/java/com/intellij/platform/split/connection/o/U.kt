package com.intellij.platform.split.connection.o

/** Declined by the host, for the reason [o] gives. */
data class U(private val reason: String) : Z() {
  fun o(): String = reason
}
