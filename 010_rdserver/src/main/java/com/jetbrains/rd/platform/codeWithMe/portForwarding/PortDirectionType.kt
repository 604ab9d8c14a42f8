/*
 * Declares the two directions a TCP forwarding can take.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding

/** DIRECT: a host port opened on the client side; REVERSED: a client port opened on the host side. */
enum class PortDirectionType {
  DIRECT,
  REVERSED
}
