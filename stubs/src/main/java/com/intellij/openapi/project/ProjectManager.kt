// Stand-in for the host IDE platform's project manager: holds the default project (no folder).
package com.intellij.openapi.project

open class ProjectManager {
  private val defaultProject = Project("Default", null)

  fun getDefaultProject(): Project = defaultProject
}
