package com.intellij.platform.split.connection.o.o

/** How a wire gathers its statistics: for the whole wire, or for each entity too. */
enum class R { Total, PerEntity }
