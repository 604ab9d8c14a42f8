package com.intellij.platform.split.connection.o.o

import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.o.Z
import com.intellij.platform.split.connection.o.m.q.m

/** A transport that carries what the client told of itself when it connected. */
class C(transportType: TransportType, initialState: Z, val clientInfo: Any?) : m(transportType, initialState)
