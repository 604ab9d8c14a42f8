package com.jetbrains.rdserver.lux.adapter

import java.awt.Component
import javax.swing.JComponent

/** The client property that marks a component whose input the client sends as host events. */
const val SEND_UNATTENDED_HOST_EVENTS_KEY: String = "lux.sendUnattendedHostEvents"

/** Whether the client sends the input of this component as host events. */
val Component.sendUnattendedHostEvents: Boolean
  get() = this is JComponent && getClientProperty(SEND_UNATTENDED_HOST_EVENTS_KEY) == true
