/*
 * Declares what every forwarded port exposes: its numbers, labels, configuration and presentation.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding

/**
 * A port forwarded between the host and its clients.
 * [targetPortNumber] is the port connections are forwarded to, [counterpartPortNumber] the port on the other side, once known.
 */
interface ForwardedPort {
  val targetPortNumber: Int
  val counterpartPortNumber: Int?
  val labels: Set<String>
  /**
   * Decides the port's kind through the PortConfiguration flags.
   */
  val configuration: PortConfiguration
  val presentation: PortPresentation
}
