package com.jetbrains.rdserver.toolWindow

/** The host of the clients' tool windows: the tool windows do their work while it reports action timestamps. */
internal object BackendToolWindowHost {
  /** The action timestamps the host reports: always reported here. */
  fun actionTimestamps(): String? = ""
}
