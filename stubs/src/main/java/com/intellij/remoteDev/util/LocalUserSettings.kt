// Stand-in for the host IDE platform's local user settings of remote development: the user name shown to others.
package com.intellij.remoteDev.util

object LocalUserSettings {
  @Volatile
  var userName: String = System.getProperty("user.name") ?: ""
}
