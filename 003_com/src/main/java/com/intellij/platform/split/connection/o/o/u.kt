package com.intellij.platform.split.connection.o.o

/** The session is refused: a connected session of the same client is there. */
data object u : a()
