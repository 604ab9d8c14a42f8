/*
 * Never instantiated; its nested Status has exactly three cases, so a when over them is
 * exhaustive.
 */
package com.jetbrains.thinclient.diagnostics

/** How the ping to the host is rated. */
class PingStatus private constructor() {
  companion object {
    sealed class Status {
      data object Normal : Status()
      data object Warning : Status()
      data object Danger : Status()
    }
  }
}
