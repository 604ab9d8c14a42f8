/*
 * Holds a project's current session id and join link data, shared across threads.
 */
package com.intellij.cwm.plugin.join

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project

/** The join link of a project's shared session, while one is shared. */
class BackendJoinLinkManager {
  companion object {
    fun getInstance(project: Project): BackendJoinLinkManager = project.service()
  }

  /**
   * Volatile, so a value set on one thread is seen by the others; null until set.
   */
  @Volatile
  var currentSessionId: String? = null

  @Volatile
  var joinLinkData: Any? = null
}
