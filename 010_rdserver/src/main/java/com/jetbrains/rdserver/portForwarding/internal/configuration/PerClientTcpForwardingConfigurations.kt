/*
 * Defines the direct and reversed per-client TCP forwarding configurations, each carrying the
 * client's preferred port in its attributes.
 */
package com.jetbrains.rdserver.portForwarding.internal.configuration

import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType

/** The port a client asks to use on its side. */
class PerClientPortAttributes(val preferredPortNumber: Int)

/**
 * Direct direction, marked per-client in the base configuration.
 */
class PerClientTcpForwardingConfigurationImpl(val attributes: PerClientPortAttributes) :
  PortConfiguration.TcpForwarding(PortDirectionType.DIRECT, isPerClient = true)

/**
 * The same as the direct one, but with the reversed direction.
 */
class PerClientTcpReversedForwardingConfigurationImpl(val attributes: PerClientPortAttributes) :
  PortConfiguration.TcpForwarding(PortDirectionType.REVERSED, isPerClient = true)
