// Stand-in for the host IDE platform's project manager: holds the default project (no folder) and the list of
// open projects, and opens a project on a folder: its services and start-up activities are what the plug-in
// loader (the host example) hands it.
package com.intellij.openapi.project

import com.intellij.openapi.application.ApplicationManager
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

open class ProjectManager {
  private val defaultProject = Project("Default", null)
  private val projects = CopyOnWriteArrayList<Project>()

  /** What the plug-in loader does in each project opened: creates its services and runs its start-up activities. */
  internal var onOpen: (Project) -> Unit = {}

  val openProjects: Array<Project>
    get() = projects.toTypedArray()

  fun getDefaultProject(): Project = defaultProject

  /** Opens the project in the folder [filePath] and returns it. */
  fun loadAndOpenProject(filePath: String): Project {
    val folder = File(filePath).absoluteFile
    val project = Project(folder.name, folder.path)
    projects += project
    onOpen(project)
    return project
  }

  companion object {
    @JvmStatic
    fun getInstance(): ProjectManager = ApplicationManager.getApplication().getService(ProjectManager::class.java)
  }
}
