// Stand-in for the host IDE platform's group of modules, named by its path of group names.
package com.intellij.ide.projectView.impl

import com.intellij.openapi.actionSystem.DataKey

data class ModuleGroup(val groupPath: List<String>) {
  companion object {
    @JvmField
    val ARRAY_DATA_KEY: DataKey<Array<out ModuleGroup>> = DataKey.create("moduleGroup.array")
  }
}
