// Stand-in for the host IDE platform's start-up phases: this host is ready once it runs plug-in code.
package com.intellij.diagnostic

enum class LoadingState {
  APP_READY;

  /**
   * Always true in this stub, whereas the platform reports true only once start-up has reached
   * that phase.
   */
  val isOccurred: Boolean
    get() = true
}
