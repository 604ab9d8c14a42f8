/*
 * Looks up a plug-in by id through the plug-in manager and reports its modules as backend ones,
 * using a single shared instance.
 */
package com.jetbrains.rd.platform.codeWithMe.lang

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.extensions.PluginId
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModuleType
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModulesInfo

/** Asks the backend for the modules of one of its plug-ins; the backend answers from its loaded plug-ins. */
class RdLanguageSplitRpc {
  suspend fun getModulesInfo(backendPluginId: String): ModulesInfo {
    // An unknown plug-in id gives an empty report instead of an error.
    val descriptor = PluginManagerCore.getPlugin(PluginId.getId(backendPluginId))
                     ?: return ModulesInfo(emptyList(), emptyList())
    return RdLanguageSplitHelper(ModuleType.BE).collectModulesInfo(descriptor)
  }

  companion object {
    private val instance = RdLanguageSplitRpc()

    fun getInstance(): RdLanguageSplitRpc = instance
  }
}
