/*
 * Reads the JVM's user.name system property and fails with IllegalStateException when it is unset.
 */
package com.jetbrains.thinclient.connection

/** Who the client runs as. */
object ClientIdentity {
  fun currentUserName(): String = System.getProperty("user.name") ?: error("The user name is unknown")
}
