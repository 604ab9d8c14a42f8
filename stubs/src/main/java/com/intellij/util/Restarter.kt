// Stand-in for the host IDE platform's restarter: keeps the arguments a restarted program is given.
package com.intellij.util

object Restarter {
  @Volatile
  var mainAppArgs: List<String> = emptyList()
    private set

  @JvmStatic
  fun setMainAppArgs(args: List<String>) {
    mainAppArgs = args
  }
}
