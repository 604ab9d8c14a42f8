/*
 * Derives both host names from the local canonical host name.
 */
package com.jetbrains.rdserver.unattendedHost.customization.controlCenter

import java.net.InetAddress

/** The host names the client's control center shows: the full name, and the name up to its first dot. */
open class GatewayControlCenterProvider {
  open val hostnameLong: String
    get() = InetAddress.getLocalHost().canonicalHostName

  /**
   * "devbox.example.org" gives "devbox", and a name with no dot is returned whole.
   */
  open val hostnameShort: String
    get() = hostnameLong.substringBefore('.')

  /** The control center shortens a longer short name. */
  open val hostnameShortMaxLength: Int
    get() = 20
}
