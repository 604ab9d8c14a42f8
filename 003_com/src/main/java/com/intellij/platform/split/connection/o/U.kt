package com.intellij.platform.split.connection.o

/** Declined by the host, for the given [reason]. */
data class U(val reason: String) : Z()
