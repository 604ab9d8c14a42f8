package com.jetbrains.rdserver.unattendedHost

/** Handles the client's remote control of the host. */
internal object UnattendedHostRemoteControlHandler {
  /** The handler reports no flags: the host shares all it tells about itself. */
  fun flags(): Int? = null
}
