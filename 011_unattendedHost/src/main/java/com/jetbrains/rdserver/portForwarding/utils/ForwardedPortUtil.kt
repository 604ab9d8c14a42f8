/*
 * Classifies forwarded ports: a port counts as non-user exactly when its configuration is global.
 */
package com.jetbrains.rdserver.portForwarding.utils

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort

object ForwardedPortUtil {
  /** A TCP port the host forwards for every client on its own, not one a user forwarded for a client. */
  fun isNonUserTcpPort(port: ForwardedPort): Boolean = port.configuration.isGlobalForwardedPort
}
