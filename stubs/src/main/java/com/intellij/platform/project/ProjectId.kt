// Stand-in for the host IDE platform's project id: names a project across frontend and backend.
package com.intellij.platform.project

import com.intellij.openapi.project.Project

data class ProjectId(val value: String)

fun Project.projectId(): ProjectId = ProjectId(basePath ?: name)
