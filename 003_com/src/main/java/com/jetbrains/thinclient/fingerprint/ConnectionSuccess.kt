/*
 * Named connected; it keeps the default connect, which does nothing.
 */
package com.jetbrains.thinclient.fingerprint

/** The client is connected to the host already. */
class ConnectionSuccess : ConnectionResult {
  override fun getName(): String = "connected"
}
