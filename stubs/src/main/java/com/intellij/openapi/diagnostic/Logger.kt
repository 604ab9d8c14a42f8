// Stand-in for the host IDE platform's Logger: prints to stderr.
package com.intellij.openapi.diagnostic

open class Logger(private val category: String) {
  companion object {
    @JvmStatic
    fun getInstance(category: Class<*>): Logger = Logger(category.name)

    @JvmStatic
    fun getInstance(category: String): Logger = Logger(category)
  }

  /**
   * One system property switches debug on for every category, where the platform enables it per
   * category.
   */
  open val isDebugEnabled: Boolean
    get() = System.getProperty("idea.log.debug") != null

  open val isTraceEnabled: Boolean
    get() = isDebugEnabled

  fun debug(message: String?) {
    if (isDebugEnabled) print("DEBUG", message, null)
  }

  fun debug(t: Throwable?) {
    if (isDebugEnabled) print("DEBUG", t?.message, t)
  }

  fun debug(message: String?, t: Throwable?) {
    if (isDebugEnabled) print("DEBUG", message, t)
  }

  fun trace(message: String?) {
    if (isTraceEnabled) print("TRACE", message, null)
  }

  fun trace(t: Throwable) {
    if (isTraceEnabled) print("TRACE", t.message, t)
  }

  fun info(message: String?) = print("INFO", message, null)

  fun info(message: String?, t: Throwable?) = print("INFO", message, t)

  fun warn(message: String?) = print("WARN", message, null)

  fun warn(message: String?, t: Throwable?) = print("WARN", message, t)

  fun warn(t: Throwable) = print("WARN", t.message, t)

  fun error(message: String?) = print("ERROR", message, null)

  fun error(message: String?, t: Throwable?) = print("ERROR", message, t)

  fun error(t: Throwable) = print("ERROR", t.message, t)

  /**
   * Every level only prints to stderr, where the platform's error also reports the problem in the
   * IDE.
   */
  private fun print(level: String, message: String?, t: Throwable?) {
    System.err.println("$level [$category] $message")
    t?.printStackTrace()
  }
}
