/*
 * A listening port is a number plus a fixed flag. IntPort is always fixed, and
 * DefaultPorts.Gateway points at the non-fixed default host port.
 */
package com.jetbrains.rdserver.ports

/** A port the host listens on for clients. */
interface Port {
  val number: Int

  /** Whether only [number] will do; otherwise the next free port after it is taken when it is busy. */
  val isFixed: Boolean
}

/** A port given on the command line: only this one will do. */
open class IntPort(override val number: Int) : Port {
  override val isFixed: Boolean
    get() = true
}

object DefaultPorts {
  val Gateway: Port = DefaultHostPort.DEFAULT
}
