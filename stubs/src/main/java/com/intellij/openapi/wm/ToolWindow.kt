// Stand-in for the host IDE platform's tool window: a side panel of the project frame, known by its id.
package com.intellij.openapi.wm

import com.intellij.ui.content.ContentManager

interface ToolWindow {
  val id: String

  /** The manager of the window's contents, once they are made. */
  val contentManagerIfCreated: ContentManager?
}
