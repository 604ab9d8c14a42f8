// Stand-in for the host IDE platform's action registry with its action callbacks: runs the action it is handed.
package com.intellij.openapi.actionSystem.ex

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.AnActionResult

open class ActionManagerEx : ActionManager() {
  @Suppress("UNUSED_PARAMETER")
  fun performWithActionCallbacks(action: AnAction, event: AnActionEvent, performRunnable: Runnable): AnActionResult {
    performRunnable.run()
    return AnActionResult.PERFORMED
  }
}
