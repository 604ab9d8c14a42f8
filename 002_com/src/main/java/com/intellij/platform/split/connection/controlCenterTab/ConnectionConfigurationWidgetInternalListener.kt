/*
 * A message-bus listener for the widget's on/off state. TOPIC is the bus topic, built from this
 * interface's class and exposed to Java as a static field.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.util.messages.Topic

/** Told when the connection widget is switched on or off. */
fun interface ConnectionConfigurationWidgetInternalListener {
  fun onStateChanged(state: Boolean)

  companion object {
    @JvmField
    val TOPIC: Topic<ConnectionConfigurationWidgetInternalListener> = Topic(ConnectionConfigurationWidgetInternalListener::class.java)
  }
}
