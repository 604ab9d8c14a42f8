package com.jetbrains.rdserver.lux.services

import com.intellij.openapi.application.ApplicationManager

/** The host's side of the components it shows on its clients. */
class LuxHostService {
  /** Whether the host's welcome frame waits for a client instead of showing when no project is open. */
  @Volatile
  var isWelcomeFrameShowingPostponed: Boolean = false
    private set

  fun postponeWelcomeFrameShowing() {
    isWelcomeFrameShowingPostponed = true
  }

  companion object {
    fun getInstance(): LuxHostService = ApplicationManager.getApplication().getService(LuxHostService::class.java)
  }
}
