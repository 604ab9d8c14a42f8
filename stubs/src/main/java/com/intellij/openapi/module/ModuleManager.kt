// Stand-in for the host IDE platform's modules of a project.
package com.intellij.openapi.module

import com.intellij.openapi.project.Project
import java.util.concurrent.CopyOnWriteArrayList

class ModuleManager {
  val modules: MutableList<Module> = CopyOnWriteArrayList()

  companion object {
    @JvmStatic
    fun getInstance(project: Project): ModuleManager = project.getService(ModuleManager::class.java)
  }
}
