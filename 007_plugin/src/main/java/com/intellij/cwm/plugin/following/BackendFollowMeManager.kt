/*
 * Sets up the host side's following manager for a project. It registers the host user later on the
 * event dispatch thread under the project's lifetime, answers the dispatch-thread check with the
 * platform assertion, and only logs a retarget.
 */
package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.Project
import com.intellij.util.application
import com.intellij.util.concurrency.ThreadingAssertions
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.platform.util.lifetime

/** The host's [FollowMeManager] of a project: the host user is registered first; users change on the event dispatch thread. */
class BackendFollowMeManager(project: Project) : FollowMeManager(project.lifetime) {
  companion object {
    private val LOG = logger<BackendFollowMeManager>()
  }

  init {
    // Deferred with invokeLater, so code that runs straight after construction does not see the
    // host user yet.
    application.invokeLater { initializeHostUser(project.lifetime) }
  }

  override fun assertIsDispatchThread() = ThreadingAssertions.assertEventDispatchThread()

  override fun onFollowingRetargeted(transitiveFollowId: ClientId, who: ClientId, whomUser: RdUserModel) {
    LOG.info("${getUser(who).name} follows ${getUser(transitiveFollowId).name} now, whom ${whomUser.name} follows")
  }
}
