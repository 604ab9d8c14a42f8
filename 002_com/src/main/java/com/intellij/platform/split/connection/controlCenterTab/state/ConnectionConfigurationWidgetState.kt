/*
 * Five stored duration settings, each starting at zero milliseconds. The fields are fixed, but
 * each one's value and unit can be changed in place.
 */
package com.intellij.platform.split.connection.controlCenterTab.state

/** The stored settings of the connection widget. */
class ConnectionConfigurationWidgetState {
  val delayPingDirect = ConnectionConfigDurationStateProperty()
  val delayPingUi = ConnectionConfigDurationStateProperty()
  val connectionIdleTimeout = ConnectionConfigDurationStateProperty()
  val pingsInterval = ConnectionConfigDurationStateProperty()
  val transportLifetimeTerminationDelay = ConnectionConfigDurationStateProperty()
}
