package com.intellij.platform.split.connection.o.o

import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** A connection over [wire], which ends when [lifetime] is terminated. */
class M(val wire: V<*>, val lifetime: LifetimeDefinition)
