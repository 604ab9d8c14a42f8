/*
 * Pairs a status kind with optional text for the host label.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

/** A status for the host label to show: its kind and its text. */
data class StatusLabelUpdate(val type: Type, val text: String?) {
  enum class Type {
    None,
    Info,
    Warning,
    Error,
  }
}
