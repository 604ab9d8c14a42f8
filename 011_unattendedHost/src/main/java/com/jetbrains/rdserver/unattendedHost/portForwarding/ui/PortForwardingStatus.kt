/*
 * A port's forwarding either succeeded, is pending with an information icon and a message, or
 * failed with a reason.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.intellij.icons.AllIcons
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import javax.swing.Icon

/** Where the forwarding of a port stands. */
sealed class PortForwardingStatus {
  object Success : PortForwardingStatus()

  object Pending : PortForwardingStatus() {
    val defaultIcon: Icon
      get() = AllIcons.General.Information

    /**
     * With a port given, the message names its target number, as in "Port 8080 is not forwarded
     * yet".
     */
    fun getMessage(port: ForwardedPort?): String =
      if (port == null) "The port is not forwarded yet" else "Port ${port.targetPortNumber} is not forwarded yet"
  }

  class Error(val reason: String) : PortForwardingStatus()

  companion object {
    /** The ports table keeps each kind of port in its own list and creates rows for new ports. */
    fun decodeFlags(): Int? = 0
  }
}
