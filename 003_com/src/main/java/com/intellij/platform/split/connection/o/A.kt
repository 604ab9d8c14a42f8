package com.intellij.platform.split.connection.o

import com.intellij.platform.split.connection.o.m.q.m

/** A wire between a client and the host over its [transport]. */
open class A(private val transport: m) {
  fun o(): m = transport
}
