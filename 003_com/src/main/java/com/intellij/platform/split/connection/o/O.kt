package com.intellij.platform.split.connection.o

/** Closed before the connection was made. */
data object O : Z()
