// Stand-in for the host IDE platform's project: a folder opened by the host, with its own services.
package com.intellij.openapi.project

import com.intellij.openapi.components.ComponentManager

open class Project(val name: String, val basePath: String?) : ComponentManager()
