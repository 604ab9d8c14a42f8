// Stand-in for the host IDE platform's plug-in manager: no other plug-in is loaded here; the disabled ones.
package com.intellij.ide.plugins

import com.intellij.openapi.extensions.PluginId
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap

object PluginManagerCore {
  private val disabled = ConcurrentHashMap.newKeySet<PluginId>()

  /**
   * Null for every id, this plug-in's own included; the platform returns any loaded plug-in's
   * descriptor.
   */
  @Suppress("UNUSED_PARAMETER")
  @JvmStatic
  fun getPlugin(id: PluginId): IdeaPluginDescriptor? = null

  @JvmStatic
  fun disablePlugin(id: PluginId): Boolean = disabled.add(id)

  @JvmStatic
  fun isDisabled(id: PluginId): Boolean = id in disabled

  @JvmStatic
  fun getPlugins(): Array<IdeaPluginDescriptor> = emptyArray()

  /** The plug-ins are registered before anything asks for them. */
  @JvmStatic
  fun arePluginsInitialized(): Boolean = true

  fun getEnabledPluginRawList(): CompletableFuture<List<IdeaPluginDescriptor>> = CompletableFuture.completedFuture(emptyList())

  /** This host runs from its built classes. */
  @JvmStatic
  fun isRunningFromSources(): Boolean = false
}
