// Stand-in for fleet's logger factory: loggers that print to stderr.
package fleet.util.logging

import kotlin.reflect.KClass

object KLoggers {
  fun logger(owner: KClass<*>): KLogger = KLogger(owner.qualifiedName ?: owner.toString())
}

class KLogger(val category: String) {
  inline fun trace(message: () -> Any?) {
    if (System.getProperty("fleet.log.trace") != null) System.err.println("TRACE [$category] ${message()}")
  }

  fun warn(t: Throwable, message: () -> Any?) {
    System.err.println("WARN [$category] ${message()}")
    t.printStackTrace()
  }
}
