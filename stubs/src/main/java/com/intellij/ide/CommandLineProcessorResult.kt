// Stand-in for the host IDE platform's outcome of processing a command line: the result to await.
package com.intellij.ide

import kotlinx.coroutines.Deferred

class CommandLineProcessorResult(val future: Deferred<CliResult>)
