package com.jetbrains.thinclient.projectView

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.ProjectViewPaneModel

/** A project view pane the host shares, as the client shows it in [project]. */
class ThinClientProjectViewPaneBinding(val project: Project, val model: ProjectViewPaneModel)
