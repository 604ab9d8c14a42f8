/*
 * A widget setting reports whether it holds its default and can restore that default.
 */
package com.intellij.platform.split.connection.controlCenterTab.property

/** A setting the connection widget edits; it can go back to its default. */
interface ConnectionConfigProperty<T> {
  val isDefault: Boolean

  fun reset()
}
