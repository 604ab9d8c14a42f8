package com.intellij.platform.split.connection.o

/** A state of a wire's connection. */
sealed class Z
