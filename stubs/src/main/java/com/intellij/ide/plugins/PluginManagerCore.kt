// Stand-in for the host IDE platform's plug-in manager: the loaded plug-ins and the disabled ones.
package com.intellij.ide.plugins

import com.intellij.openapi.extensions.PluginId
import java.util.concurrent.ConcurrentHashMap

object PluginManagerCore {
  private val plugins = ConcurrentHashMap<PluginId, IdeaPluginDescriptor>()
  private val disabled = ConcurrentHashMap.newKeySet<PluginId>()

  @JvmStatic
  fun getPlugin(id: PluginId): IdeaPluginDescriptor? = plugins[id]

  @JvmStatic
  fun isDisabled(id: PluginId): Boolean = id in disabled
}
