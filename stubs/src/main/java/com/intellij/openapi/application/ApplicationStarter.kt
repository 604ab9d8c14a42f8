// Stand-in for the host IDE platform's application starter: what the program runs on start.
package com.intellij.openapi.application

import com.intellij.ide.CliResult

interface ApplicationStarter {
  val isHeadless: Boolean
    get() = true

  /** The modality the starter's [main] runs in: [NOT_IN_EDT] or [ANY_MODALITY]. */
  val requiredModality: Int
    get() = NOT_IN_EDT

  fun premain(args: List<String>) {}

  fun main(args: List<String>) {}

  fun canProcessExternalCommandLine(): Boolean = false

  suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult =
    error("${javaClass.name} does not process external command lines")

  companion object {
    const val ANY_MODALITY = 1
    const val NOT_IN_EDT = 2
  }
}
