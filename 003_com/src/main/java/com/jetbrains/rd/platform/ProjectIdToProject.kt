package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.platform.project.ProjectId
import com.intellij.platform.project.projectId

/** The open project of this id, if any. */
fun ProjectId.toProject(): Project? = ProjectManager.getInstance().openProjects.firstOrNull { it.projectId() == this }
