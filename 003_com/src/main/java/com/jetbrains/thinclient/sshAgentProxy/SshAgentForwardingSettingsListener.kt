/*
 * Lets code hear when forwarding is switched on or off, through the application message bus.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.messages.Topic

/** Told whether SSH agent forwarding is enabled, when that changes. */
fun interface SshAgentForwardingSettingsListener {
  fun forwardingEnabledChanged(enabled: Boolean)

  companion object {
    // @JvmField lets Java reach the topic as a plain static field.
    @JvmField
    val TOPIC: Topic<SshAgentForwardingSettingsListener> = Topic(SshAgentForwardingSettingsListener::class.java)
  }
}
