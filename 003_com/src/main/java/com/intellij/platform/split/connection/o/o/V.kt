package com.intellij.platform.split.connection.o.o

import com.intellij.platform.split.connection.o.A
import com.intellij.platform.split.connection.o.m.q.m

/** A wire that carries messages of type [T]. */
open class V<T>(transport: m) : A(transport)
