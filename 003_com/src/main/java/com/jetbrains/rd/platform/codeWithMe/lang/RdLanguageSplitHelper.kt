/*
 * Builds a report for one plug-in descriptor: a single module named by the plug-in id, of the side
 * given at construction, listing each extension the descriptor registers together with its
 * implementations. Every extension is recorded as running anywhere at info severity, and no
 * mandatory extension is ever reported missing.
 */
package com.jetbrains.rd.platform.codeWithMe.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor

/** Lists the modules of a plug-in split between frontend and backend, with the extensions each registers. */
class RdLanguageSplitHelper(private val moduleType: Companion.ModuleType) {
  /** The plug-in's module on this side, with every extension it registers. */
  fun collectModulesInfo(descriptor: IdeaPluginDescriptor): Companion.ModulesInfo {
    // Each entry pairs an extension point name with its implementation names; isAllowed is always
    // true because COMMON allows all three module types.
    val extensions = descriptor.extensions.map { (epName, implementations) ->
      ExtensionInfo(epName, WhereItRuns.COMMON, moduleType in WhereItRuns.COMMON.allowedTypes, Severity.INFO, implementations)
    }
    return ModulesInfo(listOf(ModuleInfo(descriptor.pluginId.idString, moduleType, extensions)), emptyList())
  }

  companion object {
    /** The side a module is loaded on: frontend, backend or both. */
    enum class ModuleType { FE, BE, COMMON }

    /** Where an extension point's extensions may run. */
    enum class WhereItRuns(val allowedTypes: Set<ModuleType>) {
      FRONTEND(setOf(ModuleType.FE, ModuleType.COMMON)),
      BACKEND(setOf(ModuleType.BE, ModuleType.COMMON)),
      COMMON(setOf(ModuleType.FE, ModuleType.BE, ModuleType.COMMON)),
    }

    enum class Severity { INFO, WARNING, ERROR }

    data class ExtensionInfo(
      val epName: String,
      val whereItRuns: WhereItRuns,
      val isAllowed: Boolean,
      val severity: Severity,
      val implementationList: List<String>,
    )

    data class ModuleInfo(val moduleName: String, val moduleType: ModuleType, val extensions: List<ExtensionInfo>)

    data class ModulesInfo(val modules: List<ModuleInfo>, val missingMandatoryExtensions: List<ExtensionInfo>)
  }
}
