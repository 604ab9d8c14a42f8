package com.jetbrains.rdserver

/** The host user's settings on the backend. */
object BackendUserSettings {
  /** The name the host user is shown under: the account name of the process. */
  val hostUserName: String
    get() = System.getProperty("user.name") ?: "Host"
}
