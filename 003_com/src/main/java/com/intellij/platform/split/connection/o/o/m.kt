package com.intellij.platform.split.connection.o.o

/** The session is accepted. */
data object m : a()
