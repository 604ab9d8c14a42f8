/*
 * Holds a single G, created eagerly when the companion m is initialised and returned by m.o(); the
 * private constructor stops other code from making more.
 */
package com.intellij.platform.split.connection.q

/**
 * The licensing identifiers of the client's connections, one instance ([m.o]); the id of the certificate extension
 * that names the host's licence server is read from it through the hidden reflection table.
 */
class G private constructor() {
  companion object m {
    private val instance = G()

    fun o(): G = instance
  }
}
