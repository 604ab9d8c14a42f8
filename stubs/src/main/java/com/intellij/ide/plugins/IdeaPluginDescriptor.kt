// Stand-in for the host IDE platform's plug-in descriptor: its id and the extensions it registers
// (extension point name to implementation classes).
package com.intellij.ide.plugins

import com.intellij.openapi.extensions.PluginId

open class IdeaPluginDescriptor(val pluginId: PluginId, val extensions: Map<String, List<String>> = emptyMap())
