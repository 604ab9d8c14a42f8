/*
 * Named closed; it keeps the default connect, which does nothing.
 */
package com.jetbrains.thinclient.fingerprint

/** The host closed the connection. */
class ConnectionClosed : ConnectionResult {
  override fun getName(): String = "closed"
}
