/*
 * Holds one volatile flag, off by default, that threads can read without locking.
 */
package com.intellij.platform.split.connection.controlCenterTab

/** Whether the connection widget's settings are applied to the connections. */
class ConnectionConfigurationWidgetService {
  @Volatile
  var isEnabled: Boolean = false
}
