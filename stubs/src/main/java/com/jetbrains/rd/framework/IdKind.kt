// Stand-in for the rd framework's IdKind: which side of a protocol mints ids.
package com.jetbrains.rd.framework

enum class IdKind { Client, Server }
