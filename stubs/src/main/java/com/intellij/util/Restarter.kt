// Stand-in for the host IDE platform's restarter: this host restarts nothing, so it keeps no arguments for a restart.
package com.intellij.util

object Restarter {
  @JvmStatic
  fun setMainAppArgs(args: List<String>) {
  }
}
