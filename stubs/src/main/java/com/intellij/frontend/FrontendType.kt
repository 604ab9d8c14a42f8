// Stand-in for the host IDE platform's kind of frontend the application runs as.
package com.intellij.frontend

sealed class FrontendType {
  /** A thin client of a remote development host; [isLuxSupported] tells whether the host shares its UI. */
  data class RemoteDev(val isLuxSupported: Boolean) : FrontendType()
}
