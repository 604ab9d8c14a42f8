/*
 * Mirrors the direct row with the roles swapped. The local URL grid is the target and the remote
 * port text box the counterpart. The local value is the port to forward, and the remote value is
 * the preferred listening port.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty

/** A row of a client port forwarded to the host: the client (local) port is the target, the host (remote) port its counterpart. */
internal class ForwardedReversePortUiData(lifetime: Lifetime, forwardedPort: ForwardedPort? = null) : ForwardedPortUiData(lifetime, forwardedPort) {
  override val name: String get() = "reverse"
  override val targetPortPrefix: String get() = "Client port"
  override val targetPortValueProperty: IProperty<String> get() = localPortValueProperty
  override val counterpartPortPrefix: String get() = "Host port"
  override val counterpartPortValueProperty: IProperty<String> get() = remotePortValueProperty
  override val isReadOnly: Boolean get() = false

  override fun getTargetPortControl(localPortUrl: BeGrid, remotePortTextBox: BeTextBox): BeControl = localPortUrl
  override fun getCounterpartPortControl(localPortUrl: BeGrid, remotePortTextBox: BeTextBox): BeControl = remotePortTextBox

  override fun getPortToForwardOrNull(): Int? = getValidPortNumberOrNull(localPortValueProperty.value)
  override fun getPreferedServerSocketPortNumberOrNull(): Int? = getValidPortNumberOrNull(remotePortValueProperty.value)

  override fun onReset(forwardedPort: ForwardedPort) {
    // Only the remote value is refreshed. A counterpart number 8080 shows "8080", and none shows
    // empty text.
    remotePortValueProperty.set(forwardedPort.counterpartPortNumber?.toString() ?: "")
  }
}
