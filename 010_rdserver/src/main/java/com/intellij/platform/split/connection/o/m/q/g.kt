package com.intellij.platform.split.connection.o.m.q

import com.intellij.platform.split.connection.creation.TransportCreatorSource

/** The connectors a connection is started with: the first transport one of them makes is the connection's. */
typealias g = TransportCreatorSource
