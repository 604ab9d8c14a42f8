// Stand-in for the host IDE platform's tool window manager of a project: this host shows no tool windows; a remote
// client's manager is the one its project session holds.
package com.intellij.openapi.wm

import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project

open class ToolWindowManager {
  val toolWindowIds: Array<String>
    get() = emptyArray()

  fun getToolWindow(id: String): ToolWindow? = null

  companion object {
    @JvmStatic
    fun getInstance(project: Project): ToolWindowManager =
      ClientSessionsUtil.getCurrentSession(project).takeIf { it.isRemote }?.getService(ToolWindowManager::class.java) ?: project.service()
  }
}
