// Stand-in for the host IDE platform's context a mod command was made in: the project and the caret offset.
package com.intellij.modcommand

import com.intellij.openapi.project.Project

class ActionContext(val project: Project, val offset: Int)
