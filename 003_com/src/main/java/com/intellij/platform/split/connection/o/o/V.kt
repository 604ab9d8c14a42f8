/*
 * A wire bound to a lifetime: when the lifetime ends, the transport closes, which moves a
 * connecting or connected state to O. A's listener then sets connected to false because O is not
 * R.
 */
package com.intellij.platform.split.connection.o.o

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.o.A
import com.intellij.platform.split.connection.o.m.q.m
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.thinclient.connection.ProtocolSupport
import com.jetbrains.thinclient.unattendedHost.ThinClientPasswordAuthHandler

/**
 * A wire that carries messages of type [T] for the client [clientId] (known to the host as [id]) over [transport],
 * for as long as [lifetime] lasts; [pinHandler] answers the host's pin check and [authenticationHandler] its password
 * check, and [protocolSupport] is what the host offers.
 */
open class V<T>(
  lifetime: Lifetime,
  scheduler: IScheduler,
  val id: String,
  val clientId: ClientId,
  transport: m,
  val isHost: Boolean,
  val pinHandler: (A, ClientId, String) -> Unit,
  val authenticationHandler: ThinClientPasswordAuthHandler?,
  val protocolSupport: ProtocolSupport?,
) : A(transport, scheduler) {
  init {
    // Registered in init, so the transport closes when the lifetime ends even if the wire was
    // never started.
    lifetime.onTermination { transport.close() }
  }
}
