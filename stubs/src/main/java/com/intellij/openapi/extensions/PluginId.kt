// Stand-in for the host IDE platform's plug-in id.
package com.intellij.openapi.extensions

data class PluginId(val idString: String) {
  companion object {
    @JvmStatic
    fun getId(idString: String): PluginId = PluginId(idString)
  }
}
