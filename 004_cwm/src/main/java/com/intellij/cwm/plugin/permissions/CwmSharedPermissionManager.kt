/*
 * Holds one permission model per project service, read-only until the host assigns another. Every
 * guest session of the project is given that same model, and statistics record it under its
 * lowercase name.
 */
package com.intellij.cwm.plugin.permissions

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project

/** What guests of a project's session may do. */
enum class CwmPermissionModel {
  READ_ONLY,
  EDIT_FILES,
  FULL_ACCESS,
}

/** The permissions a project's session grants its guests: read-only unless the host grants more. */
class CwmSharedPermissionManager {
  companion object {
    fun getInstance(project: Project): CwmSharedPermissionManager = project.service()
  }

  /**
   * Volatile so that a model set on one thread is seen by readers on other threads.
   */
  @Volatile
  var permissionModel: CwmPermissionModel = CwmPermissionModel.READ_ONLY

  fun getClientPermissionModel(session: ClientProjectSession): CwmPermissionModel = permissionModel
}

/** The permission model as usage statistics record it. */
fun CwmPermissionModel.toStatisticsData(): String = name.lowercase()
