package com.jetbrains.rdserver.connection

import com.intellij.platform.split.connection.creation.TransportInfo
import com.intellij.platform.split.connection.o.m.q.g
import com.jetbrains.rd.util.lifetime.Lifetime

/** Makes the connection's transport: the first one its connectors make within [lifetime]. */
internal suspend fun attemptConnection(config: g, lifetime: Lifetime): TransportInfo = config.connect(lifetime)
