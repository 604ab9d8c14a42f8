package com.intellij.platform.split.connection.o

/** A state of a wire's connection. */
abstract class Z
