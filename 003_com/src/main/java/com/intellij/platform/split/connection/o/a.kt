package com.intellij.platform.split.connection.o

/** Connecting: no outcome yet. */
data object a : Z()
