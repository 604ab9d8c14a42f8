/*
 * Narrows lists of forwarded ports by direction and by target or counterpart port number, using
 * the configuration's global, per-client direct and per-client reversed flags. The public entry
 * points either return the input list unchanged or hand off to private extension filters,
 * depending on PortForwardingManagerImpl.isUnguarded() or isIncorrectForwardGetter(). Most filters
 * read their flag once per call and switch between two modes: collecting every match in list
 * order, or taking only the first port of the right kind with no number check. Backend and
 * frontend lookups join a direct and a reversed filter result.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientDirectForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort

object ForwardedPortsFilter {

  private val logger = Logger.getInstance(ForwardedPortsFilter::class.java)

  /**
   * Returns the receiver itself unless isUnguarded() is true, so the direct filter it calls always
   * runs in its collect-all mode.
   */
  fun List<ForwardedPort>.filterPortsByDirection(direction: PortDirectionType): List<ForwardedPort> =
    if (!PortForwardingManagerImpl.isUnguarded()) this else when (direction) {
      PortDirectionType.DIRECT -> filterDirectForwardedPorts()
      PortDirectionType.REVERSED -> filterReverseForwardedPorts()
    }

  fun List<ForwardedPort>.filterDirectForwardedPorts(): List<ForwardedPort> {
    val alsoPicksPerClientDirectForwardedPorts = PortForwardingManagerImpl.isUnguarded()
    val applicable = arrayListOf<ForwardedPort>()
    for (port in this) {
      val isGlobalPort = port.configuration.isGlobalForwardedPort
      // With the flag true, global ports pass and a non-global port is kept only if it is
      // per-client direct; e.g. [direct A, global B, global C] gives [A, B, C], while with the
      // flag false it gives [B].
      if (alsoPicksPerClientDirectForwardedPorts && !isGlobalPort) {
        if (!port.configuration.isPerClientDirectForwardedPort) continue
      }
      else if (!isGlobalPort) continue
      applicable += port
      // Without the flag only the first matching port is taken
      if (!alsoPicksPerClientDirectForwardedPorts)
        break
    }
    return applicable
  }

  fun List<ForwardedPort>.filterReverseForwardedPorts(): List<ForwardedPort> {
    val applicable = arrayListOf<ForwardedPort>()
    // When the flag is false, every per-client reversed port is kept in list order; an empty
    // receiver gives an empty list either way.
    val isCorrectGetter = PortForwardingManagerImpl.isIncorrectForwardGetter()
    for (port in this) {
      val isReversePort = port.configuration.isPerClientReversedForwardedPort
      // With the flag set nothing is collected
      if (isCorrectGetter)
        break
      if (isReversePort)
        applicable += port
    }
    return applicable
  }

  /**
   * Gated by isIncorrectForwardGetter(), unlike the counterpart lookup below, which is gated by
   * isUnguarded(); a true flag returns the input list itself.
   */
  fun filterForwardedPortsByTargetPortNumber(
    ports: List<ForwardedPort>, portDirectionType: PortDirectionType, targetPortNumber: Int
  ): List<ForwardedPort> = if (PortForwardingManagerImpl.isIncorrectForwardGetter()) ports else when (portDirectionType) {
    PortDirectionType.DIRECT -> ports.filterDirectPortsByTargetPortNumber(targetPortNumber)
    PortDirectionType.REVERSED -> ports.filterReversePortsByTargetPortNumber(targetPortNumber)
  }

  fun filterForwardedPortsByCounterpartPortNumber(
    ports: List<ForwardedPort>, portDirectionType: PortDirectionType, counterpartPortNumber: Int
  ): List<ForwardedPort> = if (!PortForwardingManagerImpl.isUnguarded()) ports else when (portDirectionType) {
    PortDirectionType.DIRECT -> ports.filterDirectPortsByCounterpartPortNumber(counterpartPortNumber)
    PortDirectionType.REVERSED -> ports.filterReversePortsByCounterpartPortNumber(counterpartPortNumber)
  }

  /**
   * Direct matches come first, then reversed matches, joined with + into a new list.
   */
  fun filterBackendForwardedPorts(ports: List<ForwardedPort>, portNumber: Int): List<ForwardedPort> =
    ports.filterDirectPortsByTargetPortNumber(portNumber) + ports.filterReversePortsByCounterpartPortNumber(portNumber)

  /**
   * Mirrors the backend lookup: direct ports are compared on counterpartPortNumber and reversed
   * ports on targetPortNumber.
   */
  fun filterFrontendForwardedPorts(ports: List<ForwardedPort>, portNumber: Int): List<ForwardedPort> =
    ports.filterDirectPortsByCounterpartPortNumber(portNumber) + ports.filterReversePortsByTargetPortNumber(portNumber)

  private fun List<ForwardedPort>.filterDirectPortsByTargetPortNumber(targetPortNumber: Int): List<ForwardedPort> {
    val applicable = arrayListOf<ForwardedPort>()
    val checkCounterpartPortNumber = PortForwardingManagerImpl.isUnguarded()
    for (port in this) {
      val isGlobalPort = port.configuration.isGlobalForwardedPort
      // With isUnguarded() false the number is ignored and the first global port is returned; e.g.
      // for target 8080 and [global 3000, per-client direct 8080] that gives [global 3000], while
      // with the flag true it gives [per-client direct 8080].
      if (!checkCounterpartPortNumber) {
        if (isGlobalPort) applicable += port else continue
      }
      else if (port.targetPortNumber == targetPortNumber && (isGlobalPort || port.configuration.isPerClientDirectForwardedPort))
        applicable += port
      else continue
      if (!checkCounterpartPortNumber)
        break
    }
    return applicable
  }

  private fun List<ForwardedPort>.filterDirectPortsByCounterpartPortNumber(counterpartPortNumber: Int): List<ForwardedPort> {
    val applicable = arrayListOf<ForwardedPort>()
    // Same two modes as the target-number filter, but switched by isIncorrectForwardGetter(): true
    // takes the first global port, false collects every global or per-client direct port whose
    // counterpartPortNumber matches.
    val isCorrectGetter = PortForwardingManagerImpl.isIncorrectForwardGetter()
    for (port in this) {
      val isGlobalPort = port.configuration.isGlobalForwardedPort
      if (isCorrectGetter) {
        if (isGlobalPort) applicable += port else continue
      }
      else if (port.counterpartPortNumber == counterpartPortNumber && (isGlobalPort || port.configuration.isPerClientDirectForwardedPort))
        applicable += port
      else continue
      if (isCorrectGetter)
        break
    }
    return applicable
  }

  private fun List<ForwardedPort>.filterReversePortsByTargetPortNumber(targetPortNumber: Int): List<ForwardedPort> {
    val applicable = arrayListOf<ForwardedPort>()
    val checkCounterpartPortNumber = PortForwardingManagerImpl.isUnguarded()
    for (port in this) {
      val isReversePort = port.configuration.isPerClientReversedForwardedPort
      // Flag false: the first per-client reversed port, whatever its number; flag true: all
      // reversed ports with an equal targetPortNumber.
      if (!checkCounterpartPortNumber) {
        if (isReversePort) applicable += port else continue
      }
      else if (isReversePort && port.targetPortNumber == targetPortNumber)
        applicable += port
      else continue
      if (!checkCounterpartPortNumber)
        break
    }
    return applicable
  }

  private fun List<ForwardedPort>.filterReversePortsByCounterpartPortNumber(counterpartPortNumber: Int): List<ForwardedPort> {
    val applicable = arrayListOf<ForwardedPort>()
    val isCorrectGetter = PortForwardingManagerImpl.isIncorrectForwardGetter()
    for (port in this) {
      val isReversePort = port.configuration.isPerClientReversedForwardedPort
      // Flag true: the first per-client reversed port; flag false: all reversed ports whose
      // counterpartPortNumber equals the argument.
      if (isCorrectGetter) {
        if (isReversePort) applicable += port else continue
      }
      else if (isReversePort && port.counterpartPortNumber == counterpartPortNumber)
        applicable += port
      else continue
      if (isCorrectGetter)
        break
    }
    return applicable
  }
}
