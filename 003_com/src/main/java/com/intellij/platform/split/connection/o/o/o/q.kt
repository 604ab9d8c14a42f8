package com.intellij.platform.split.connection.o.o.o

import com.intellij.platform.split.connection.o.o.M

/** A client's session over a [connection]. */
class q(val connection: M)
