// Stand-in for the host IDE platform's plug-in descriptor: its id and the extensions it registers
// (extension point name to implementation classes); none is a paid product here, it is enabled unless disabled.
package com.intellij.ide.plugins

import com.intellij.openapi.extensions.PluginId

open class IdeaPluginDescriptor(val pluginId: PluginId, val extensions: Map<String, List<String>> = emptyMap()) {
  open val productCode: String?
    get() = null

  open val isEnabled: Boolean
    get() = !PluginManagerCore.isDisabled(pluginId)
}
