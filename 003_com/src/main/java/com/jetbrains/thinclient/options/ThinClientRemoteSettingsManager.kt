/*
 * Keeps one cache of page components per project name, each with room for ten, and forgets all of
 * them when disposed.
 */
package com.jetbrains.thinclient.options

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

/**
 * Logger created for ThinClientRemoteConfigurable's class and shared by code in this module.
 */
internal val LOG = logger<ThinClientRemoteConfigurable>()

/** The remote settings pages of a session: their lifetimes end with it; their cached components per project. */
class ThinClientRemoteSettingsManager : Disposable {
  private val caches = ConcurrentHashMap<String, DirectTransferComponentsCache>()

  fun getDirectTransferComponentsCache(project: Project?): DirectTransferComponentsCache =
    caches.computeIfAbsent(project?.name ?: "") { DirectTransferComponentsCache(CACHED_COMPONENTS_PER_PROJECT) }

  override fun dispose() {
    // Clearing drops the caches without running any of their eviction actions.
    caches.clear()
  }

  companion object {
    /**
     * The capacity given to each project's cache.
     */
    private const val CACHED_COMPONENTS_PER_PROJECT = 10

    @JvmStatic
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsManager =
      session.getService(ThinClientRemoteSettingsManager::class.java)
  }
}
