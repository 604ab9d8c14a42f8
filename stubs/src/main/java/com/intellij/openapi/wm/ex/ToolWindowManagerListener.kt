// Stand-in for the host IDE platform's listener of tool window changes, on the project's message bus.
package com.intellij.openapi.wm.ex

import com.intellij.openapi.wm.ToolWindow
import com.intellij.util.messages.Topic

/**
 * Only toolWindowShown here; the platform's listener has more callbacks, such as stateChanged.
 */
interface ToolWindowManagerListener {
  fun toolWindowShown(toolWindow: ToolWindow) {}

  companion object {
    @JvmField
    val TOPIC: Topic<ToolWindowManagerListener> = Topic(ToolWindowManagerListener::class.java)
  }
}
