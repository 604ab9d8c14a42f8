// Stand-in for the host IDE platform's processor of command lines handed over by another process:
// this host has nothing to open from them, so each one succeeds at once.
package com.intellij.ide

import kotlinx.coroutines.CompletableDeferred

object CommandLineProcessor {
  @JvmStatic
  fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CommandLineProcessorResult =
    CommandLineProcessorResult(CompletableDeferred(CliResult.OK))
}
