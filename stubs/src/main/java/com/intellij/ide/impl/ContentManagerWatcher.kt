// Stand-in for the host IDE platform's watcher that keeps a tool window's availability in step with its contents:
// here a tool window stays as available as it was set.
package com.intellij.ide.impl

import com.intellij.openapi.wm.ToolWindow
import com.intellij.ui.content.ContentManager

object ContentManagerWatcher {
  @Suppress("UNUSED_PARAMETER")
  @JvmStatic
  fun watchContentManager(toolWindow: ToolWindow, contentManager: ContentManager) {
  }
}
