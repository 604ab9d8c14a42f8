// Stand-in for the host IDE platform's settings dialogs: this host draws no dialogs, it says which one it shows.
package com.intellij.openapi.options

import com.intellij.openapi.project.Project

open class ShowSettingsUtil {
  fun showSettingsDialog(project: Project?, vararg groups: ConfigurableGroup) {
    println("settings dialog (${groups.size} groups) for ${project?.name}")
  }

  fun editConfigurable(project: Project?, configurable: Configurable): Boolean {
    println("settings page ${configurable.javaClass.name} for ${project?.name}")
    // Always false, as if cancelled; the platform's answer is true on OK.
    return false
  }

  companion object {
    private val instance = ShowSettingsUtil()

    @JvmStatic
    fun getInstance(): ShowSettingsUtil = instance
  }
}
