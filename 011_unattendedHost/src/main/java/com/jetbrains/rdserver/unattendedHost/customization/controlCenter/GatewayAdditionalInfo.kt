/*
 * Observable host-name values for the client's control center, starting empty with a zero maximum
 * length until set.
 */
package com.jetbrains.rdserver.unattendedHost.customization.controlCenter

import com.jetbrains.rd.util.reactive.Property

/** What the host tells the client's control center about itself besides the connection: its host names. */
class GatewayAdditionalInfo {
  val hostnameShort: Property<String> = Property("")
  val hostnameShortMaxLength: Property<Int> = Property(0)
  val hostnameLong: Property<String> = Property("")
}
