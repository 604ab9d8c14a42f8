/*
 * A per-session service whose allowComponentPopup runs the given action and returns its result.
 */
package com.jetbrains.rdserver.ui.feelLuckUi

import com.intellij.openapi.client.ClientAppSession

/** Lets the host build a plain Swing popup for a session, as [allowComponentPopup] runs. */
class BackendFeelLuckyUiHelper {
  fun <T> allowComponentPopup(action: () -> T): T = action()

  companion object {
    fun getInstance(session: ClientAppSession): BackendFeelLuckyUiHelper = session.getService(BackendFeelLuckyUiHelper::class.java)
  }
}
