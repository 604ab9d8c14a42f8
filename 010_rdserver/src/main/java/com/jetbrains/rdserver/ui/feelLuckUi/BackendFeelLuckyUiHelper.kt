package com.jetbrains.rdserver.ui.feelLuckUi

import com.intellij.openapi.client.ClientAppSession

/** Lets the host build plain Swing popups for a session while [allowComponentPopup] runs; otherwise popups go to the client. */
class BackendFeelLuckyUiHelper {
  private val componentPopupDepth = ThreadLocal.withInitial { 0 }

  val isComponentPopupAllowed: Boolean
    get() = componentPopupDepth.get() > 0

  fun <T> allowComponentPopup(action: () -> T): T {
    componentPopupDepth.set(componentPopupDepth.get() + 1)
    try {
      return action()
    }
    finally {
      componentPopupDepth.set(componentPopupDepth.get() - 1)
    }
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendFeelLuckyUiHelper = session.getService(BackendFeelLuckyUiHelper::class.java)
  }
}
