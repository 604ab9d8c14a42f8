/*
 * Gives each client app session one popup UI model as a disposable session service.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.PopupUiModel

/** The popups of the host a client of a session shows: their model; what lives with it ends when it is disposed. */
class BackendPopupModelHost : Disposable {
  val uiModel: PopupUiModel = PopupUiModel()

  override fun dispose() {
  }

  companion object {
    /**
     * Each session has its own instance, so popup models are never shared between clients.
     */
    fun getInstance(session: ClientAppSession): BackendPopupModelHost = session.getService(BackendPopupModelHost::class.java)
  }
}
