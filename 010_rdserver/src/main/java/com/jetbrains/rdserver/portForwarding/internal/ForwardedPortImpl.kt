/*
 * Represents one forwarded port: its target number, labels, configuration and presentation, plus a
 * mutable counterpart port number. create inspects the configuration type to seed the counterpart.
 * isValid is volatile, so a change made on one thread is seen by the others.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpForwardingConfigurationImpl
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpReversedForwardingConfigurationImpl

/** A port kept by [PortForwardingManagerImpl]; it stops being valid once removed. */
class ForwardedPortImpl(
  override val targetPortNumber: Int,
  override val labels: Set<String>,
  override val configuration: PortConfiguration,
  override val presentation: PortPresentation,
  override var counterpartPortNumber: Int?
) : ForwardedPort {
  @Volatile
  var isValid: Boolean = true

  /**
   * Leaves out the configuration and presentation; the counterpart prints as null until it is set.
   */
  override fun toString(): String = "ForwardedPort(target=$targetPortNumber, counterpart=$counterpartPortNumber, labels=$labels)"

  companion object {
    /** The counterpart port starts as the one a per-client configuration prefers, if any. */
    fun create(portNumber: Int, labels: Set<String>, configuration: PortConfiguration, presentation: PortPresentation): ForwardedPortImpl {
      // Only the two per-client TCP configurations carry a preferred port, and any other
      // configuration leaves the counterpart null. For example, a direct per-client configuration
      // preferring 8080 starts with counterpart 8080.
      val preferredPortNumber = when (configuration) {
        is PerClientTcpForwardingConfigurationImpl -> configuration.attributes.preferredPortNumber
        is PerClientTcpReversedForwardingConfigurationImpl -> configuration.attributes.preferredPortNumber
        else -> null
      }
      return ForwardedPortImpl(portNumber, labels, configuration, presentation, preferredPortNumber)
    }
  }
}
