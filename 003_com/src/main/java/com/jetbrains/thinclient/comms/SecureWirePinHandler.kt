/*
 * Puts each pin it is given straight into the window's status text, replacing whatever status was
 * shown before.
 */
package com.jetbrains.thinclient.comms

/** Shows the pin of a secure wire in [window], for the user to compare it with the host's. */
class SecureWirePinHandler(private val window: ConnectionProgressWindow) {
  fun handlePin(token: String) {
    window.status = token
  }
}
