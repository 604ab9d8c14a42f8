/*
 * FixedHostPort must be used as given. DefaultHostPort is not fixed, so a busy default can give
 * way to a later port.
 */
package com.jetbrains.rdserver.ports

/** A port the unattended host listens on. */
interface HostPort : Port

class FixedHostPort(number: Int) : IntPort(number), HostPort

/** The host's default port, or the next free one after it. */
class DefaultHostPort private constructor(override val number: Int) : HostPort {
  override val isFixed: Boolean
    get() = false

  companion object {
    /**
     * The only instance, since the constructor is private.
     */
    val DEFAULT = DefaultHostPort(5990)
  }
}
