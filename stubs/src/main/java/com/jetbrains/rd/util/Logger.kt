// Stand-in for the rd framework's Logger: the interface the framework logs through.
package com.jetbrains.rd.util

interface Logger {
  fun log(level: LogLevel, message: Any?, throwable: Throwable?)
  fun isEnabled(level: LogLevel): Boolean
}
