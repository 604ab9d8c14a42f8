// Stand-in for the host IDE platform's frontend process info: this process is no controller of a remote host.
package com.intellij.platform.frontend.split

object FrontendProcessInfo {
  @JvmStatic
  fun isController(): Boolean = false
}
