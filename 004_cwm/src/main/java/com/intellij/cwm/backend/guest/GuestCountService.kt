/*
 * Reads how many guests are connected to a project.
 */
package com.intellij.cwm.backend.guest

import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project

/** Counts the guests in a project's session. */
class GuestCountService(private val project: Project) {
  /**
   * Counts only sessions of the guest kind.
   */
  fun getGuestCount(): Int = ClientSessionsManager.getProjectSessions(project, ClientKind.GUEST).size
}
