// Stand-in for the host IDE platform's result of a command line: an exit code and a message.
package com.intellij.ide

class CliResult(val exitCode: Int, val message: String?) {
  companion object {
    @JvmField
    val OK = CliResult(0, null)
  }
}
