/*
 * Reports whether session sharing is possible, from the lobby server setting.
 */
package com.intellij.cwm.plugin.common

import com.intellij.cwm.plugin.options.CodeWithMeSystemSettings
import com.intellij.cwm.plugin.options.LobbyServerConfiguration
import com.intellij.openapi.components.service

/** Whether sessions can be shared: not while the lobby server is turned off in the settings. */
object CodeWithMeAvailabilityService {
  /**
   * Only the Disabled configuration makes sharing unavailable; any other value counts as
   * available.
   */
  fun isAvailable(): Boolean = service<CodeWithMeSystemSettings>().currentConfig.value != LobbyServerConfiguration.Disabled
}
