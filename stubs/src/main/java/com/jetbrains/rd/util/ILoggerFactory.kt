// Stand-in for the rd framework's ILoggerFactory: makes the framework's loggers; pushed through Statics.
package com.jetbrains.rd.util

interface ILoggerFactory {
  fun getLogger(category: String): Logger
}
