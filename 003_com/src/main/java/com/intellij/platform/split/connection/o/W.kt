package com.intellij.platform.split.connection.o

/** The wire's connection failed with an error. */
class W(private val error: Throwable) : Z() {
  fun o(): Throwable = error

  override fun toString(): String = "Failed($error)"
}
