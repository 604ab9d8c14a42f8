// Stand-in for the rd framework's logging helpers: a logger from the factory pushed on Statics,
// or one that prints to stderr.
package com.jetbrains.rd.util

fun getLogger(category: String): Logger =
  Statics.of(ILoggerFactory::class).get()?.getLogger(category) ?: StderrLogger(category)

private class StderrLogger(private val category: String) : Logger {
  override fun log(level: LogLevel, message: Any?, throwable: Throwable?) {
    if (!isEnabled(level)) return
    System.err.println("$level [$category] $message")
    throwable?.printStackTrace()
  }

  override fun isEnabled(level: LogLevel): Boolean = level >= LogLevel.Info
}
