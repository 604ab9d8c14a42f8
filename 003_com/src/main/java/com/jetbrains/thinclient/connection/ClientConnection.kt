package com.jetbrains.thinclient.connection

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime

/** A made connection to a host: the protocol over it, for as long as [lifetime] lasts. */
class ClientConnection(val lifetime: Lifetime, private val protocol: IProtocol) {
  fun getProtocol(): IProtocol = protocol
}
