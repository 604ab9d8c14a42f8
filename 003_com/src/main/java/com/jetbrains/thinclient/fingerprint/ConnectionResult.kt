/*
 * Every result has a name; connect does nothing unless a result overrides it.
 */
package com.jetbrains.thinclient.fingerprint

/** What asking to connect to a host came to. */
interface ConnectionResult {
  fun getName(): String

  /** Goes on with the connection this result allows; nothing for a result that ends it. */
  suspend fun connect() {}
}
