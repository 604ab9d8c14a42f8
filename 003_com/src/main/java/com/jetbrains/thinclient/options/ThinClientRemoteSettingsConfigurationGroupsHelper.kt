/*
 * Creates remote pages for a session and records each one under its project and id, so a later
 * lookup with the same pair finds it.
 */
package com.jetbrains.thinclient.options

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import java.util.concurrent.ConcurrentHashMap

/** Creates the pages of the host's settings for a session, and finds them again by id. */
class ThinClientRemoteSettingsConfigurationGroupsHelper(private val session: ClientAppSession) {
  private val configurables = ConcurrentHashMap<Pair<Project?, String>, Configurable>()

  fun createConfigurable(settingsSession: RemoteSettingsSession, configurableInfo: ConfigurableInfo): Configurable {
    val configurable = ThinClientRemoteConfigurable(settingsSession, session, configurableInfo)
    // A page created later with the same project and id replaces the earlier entry.
    configurables[configurable.getProject() to configurable.getId()] = configurable
    return configurable
  }

  /**
   * Returns null for a pair that was never created; a null project is a key of its own.
   */
  fun getConfigurableFromId(project: Project?, id: String): Configurable? = configurables[project to id]

  companion object {
    /**
     * JvmStatic so Java callers reach getInstance without going through Companion.
     */
    @JvmStatic
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsConfigurationGroupsHelper =
      session.getService(ThinClientRemoteSettingsConfigurationGroupsHelper::class.java)
  }
}
