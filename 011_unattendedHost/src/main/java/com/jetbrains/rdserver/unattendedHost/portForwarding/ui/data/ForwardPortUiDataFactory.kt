/*
 * Picks the row type for a forwarded port and resets it from that port before returning it.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.util.lifetime.Lifetime

internal object ForwardPortUiDataFactory {
  /** The row of the kind that fits [port], filled from it. */
  fun createUiDataFromForwardedPort(lifetime: Lifetime, port: ForwardedPort): ForwardedPortUiData {
    val data = when {
      // Order matters: a per-client reversed configuration is checked before exposure, and
      // anything that is neither becomes a direct row.
      port.configuration.isPerClientReversedForwardedPort -> ForwardedReversePortUiData(lifetime, port)
      port.configuration.isExposedPort -> ForwardedExposedPortUiData(lifetime, port)
      else -> ForwardedDirectPortUiData(lifetime, port)
    }
    // reset runs before the row is returned, so callers never receive a row that was not reset.
    data.reset()
    return data
  }
}
