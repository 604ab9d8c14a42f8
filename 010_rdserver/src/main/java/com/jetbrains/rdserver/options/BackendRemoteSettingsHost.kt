/*
 * Holds one shared key string used to tag the settings host window.
 */
package com.jetbrains.rdserver.options

/** Settings shown to a remote client: the window that hosts them carries [SETTINGS_HOST_WINDOW_KEY] set to true. */
object BackendRemoteSettingsHost {
  const val SETTINGS_HOST_WINDOW_KEY: String = "BackendRemoteSettingsHost.settingsHostWindow"
}
