// Stand-in for the host IDE platform's manager of a tool window's contents: the component they are shown in,
// the selected one and its listeners.
package com.intellij.ui.content

import com.intellij.openapi.Disposable
import javax.swing.JComponent

interface ContentManager : Disposable {
  val component: JComponent

  val selectedContent: Content?

  fun addContentManagerListener(listener: ContentManagerListener)
}
