/*
 * Keeps the lobby server choice in a state flow that starts as a public, editable server at the
 * default URL. Each URL set later replaces the value, and collectors of the current configuration
 * see the change.
 */
package com.intellij.cwm.plugin.options

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.net.URL

/** The application-wide sharing settings: which lobby server is used. */
class CodeWithMeSystemSettings {
  companion object {
    /** The lobby server used until the user sets another: the `cwm.lobby.url` setting, this machine by default. */
    val DEFAULT_LOBBY_URL: URL = URL(System.getProperty("cwm.lobby.url", "http://localhost:8090/"))
  }

  private val config = MutableStateFlow<LobbyServerConfiguration>(
    LobbyServerConfiguration.Public(LobbyServerUrl(DEFAULT_LOBBY_URL, isEditable = true)))

  val currentConfig: StateFlow<LobbyServerConfiguration>
    get() = config

  fun setLobbyUrlToPropertiesComponent(url: URL) {
    // The new value is always public and editable, never Disabled, Loading or Enterprise.
    config.value = LobbyServerConfiguration.Public(LobbyServerUrl(url, isEditable = true))
  }
}
