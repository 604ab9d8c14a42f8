package com.intellij.platform.split.connection.o

/** Connected. */
data object R : Z()
