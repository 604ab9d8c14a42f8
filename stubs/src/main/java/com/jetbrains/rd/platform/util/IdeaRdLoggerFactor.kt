// Stand-in for the host IDE platform's rd logger factory: rd framework loggers that write through the platform's Logger.
package com.jetbrains.rd.platform.util

import com.jetbrains.rd.util.ILoggerFactory
import com.jetbrains.rd.util.LogLevel
import com.jetbrains.rd.util.Logger

object IdeaRdLoggerFactor : ILoggerFactory {
  override fun getLogger(category: String): Logger = object : Logger {
    private val logger = com.intellij.openapi.diagnostic.Logger.getInstance(category)

    override fun log(level: LogLevel, message: Any?, throwable: Throwable?) {
      val text = message?.toString()
      when (level) {
        LogLevel.Trace, LogLevel.Debug -> logger.debug(text)
        LogLevel.Info -> logger.info(text, throwable)
        LogLevel.Warn -> logger.warn(text, throwable)
        LogLevel.Error, LogLevel.Fatal -> logger.error(text, throwable)
      }
    }

    override fun isEnabled(level: LogLevel): Boolean = level >= LogLevel.Info || logger.isDebugEnabled
  }
}
