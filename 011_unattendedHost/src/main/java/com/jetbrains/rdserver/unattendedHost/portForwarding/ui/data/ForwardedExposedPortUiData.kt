/*
 * Sets up the generic row for the exposure case. The remote port text box is the target and the
 * URL grid the counterpart. Here the local value property holds the exposed URL instead of a port
 * number, so it never gives a preferred listening port.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty

/** A row of a host port exposed under a URL: the host port is the target, the URL its counterpart; it is not edited. */
internal class ForwardedExposedPortUiData(lifetime: Lifetime, forwardedPort: ForwardedPort? = null) : ForwardedPortUiData(lifetime, forwardedPort) {
  override val name: String get() = "exposed"
  override val targetPortPrefix: String get() = "Host port"
  override val targetPortValueProperty: IProperty<String> get() = remotePortValueProperty
  override val counterpartPortPrefix: String get() = "URL"
  override val counterpartPortValueProperty: IProperty<String> get() = localPortValueProperty
  override val isReadOnly: Boolean get() = true

  override fun getTargetPortControl(localPortUrl: BeGrid, remotePortTextBox: BeTextBox): BeControl = remotePortTextBox
  override fun getCounterpartPortControl(localPortUrl: BeGrid, remotePortTextBox: BeTextBox): BeControl = localPortUrl

  override fun getPortToForwardOrNull(): Int? = getValidPortNumberOrNull(remotePortValueProperty.value)
  /**
   * Null because the counterpart value here is a URL, not a port number.
   */
  override fun getPreferedServerSocketPortNumberOrNull(): Int? = null

  override fun onReset(forwardedPort: ForwardedPort) {
    // Only a UrlExposure configuration carries a URL, so any other configuration, or a null URL,
    // shows empty text.
    localPortValueProperty.set((forwardedPort.configuration as? PortConfiguration.UrlExposure)?.exposedUrl ?: "")
  }
}
