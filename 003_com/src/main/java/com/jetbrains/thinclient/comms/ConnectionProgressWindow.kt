/*
 * Holds one status text, volatile so a write made on one thread is seen by readers on other
 * threads.
 */
package com.jetbrains.thinclient.comms

/** The window that shows how the connection to the host goes: the latest [status]. */
class ConnectionProgressWindow {
  @Volatile
  var status: String = ""
}
