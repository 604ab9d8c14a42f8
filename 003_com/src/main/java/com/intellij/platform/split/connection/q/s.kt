package com.intellij.platform.split.connection.q

/** The outcome of setting up a connection: the host it goes to. */
class s(val hostInfo: g)
