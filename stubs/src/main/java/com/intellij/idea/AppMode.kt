// Stand-in for the host IDE platform's application mode: whether this process is a remote development host,
// given by the `idea.remote.dev.host` setting (off by default).
package com.intellij.idea

object AppMode {
  @JvmStatic
  fun isRemoteDevHost(): Boolean = System.getProperty("idea.remote.dev.host").toBoolean()
}
