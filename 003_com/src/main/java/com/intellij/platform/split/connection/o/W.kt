/*
 * A failure state that keeps its Throwable and prints as Failed(error).
 */
package com.intellij.platform.split.connection.o

/** The wire's connection failed with an error. */
class W(val error: Throwable) : Z() {
  override fun toString(): String = "Failed($error)"
}
