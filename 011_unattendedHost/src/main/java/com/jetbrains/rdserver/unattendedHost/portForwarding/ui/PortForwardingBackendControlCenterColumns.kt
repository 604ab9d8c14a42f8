/*
 * Columns of a port row: the target and counterpart ports each get a prefix-text column and a
 * value column.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

/** The columns of a port's row in the control center's port forwarding table. */
enum class PortForwardingBackendControlCenterColumns {
  STATUS,
  TARGET_PORT_PREFIX_TEXT,
  TARGET_PORT_VALUE,
  ARROW_TEXT,
  COUNTERPART_PORT_PREFIX_TEXT,
  COUNTERPART_PORT_VALUE,
  NAME,
}
