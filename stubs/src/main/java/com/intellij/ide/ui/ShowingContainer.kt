// Stand-in for the host IDE platform's container that keeps components shown only on clients showing on the host:
// one for the whole host here.
package com.intellij.ide.ui

import com.intellij.openapi.project.Project
import javax.swing.JPanel

class ShowingContainer private constructor() : JPanel() {
  companion object {
    private val instance = ShowingContainer()

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun getInstance(project: Project?): ShowingContainer? = instance
  }
}
