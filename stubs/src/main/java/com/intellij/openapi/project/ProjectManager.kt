// Stand-in for the host IDE platform's project manager: holds the default project (no folder) and the list of
// open projects (the host example adds the project it opens).
package com.intellij.openapi.project

import com.intellij.openapi.application.ApplicationManager
import java.util.concurrent.CopyOnWriteArrayList

open class ProjectManager {
  private val defaultProject = Project("Default", null)
  private val projects = CopyOnWriteArrayList<Project>()

  val openProjects: Array<Project>
    get() = projects.toTypedArray()

  fun getDefaultProject(): Project = defaultProject

  internal fun addOpenProject(project: Project) {
    projects += project
  }

  companion object {
    @JvmStatic
    fun getInstance(): ProjectManager = ApplicationManager.getApplication().getService(ProjectManager::class.java)
  }
}
