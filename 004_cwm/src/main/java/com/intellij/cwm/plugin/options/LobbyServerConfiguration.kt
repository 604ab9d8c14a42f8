package com.intellij.cwm.plugin.options

import java.net.URL

/** The lobby server that hands out the links guests join a session through. */
sealed class LobbyServerConfiguration {
  /** The settings are not read yet. */
  object Loading : LobbyServerConfiguration()

  /** Sharing through a lobby server is turned off. */
  object Disabled : LobbyServerConfiguration()

  /** A public lobby server at [url]. */
  class Public(val url: LobbyServerUrl) : LobbyServerConfiguration()

  /** An organisation's own lobby server at [serverURL]. */
  class Enterprise(val serverURL: URL) : LobbyServerConfiguration()
}

/** The address of a lobby server, and whether the user may change it. */
class LobbyServerUrl(val serverURL: URL, val isEditable: Boolean)
