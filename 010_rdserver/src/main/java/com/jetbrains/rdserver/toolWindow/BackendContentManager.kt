/*
 * Backs a client tool window's content manager with a border-layout panel that can show empty
 * text, a nullable selected content and a list of listeners.
 */
package com.jetbrains.rdserver.toolWindow

import com.intellij.ui.content.Content
import com.intellij.ui.content.ContentManager
import com.intellij.ui.content.ContentManagerListener
import com.intellij.util.ui.ComponentWithEmptyText
import com.intellij.util.ui.StatusText
import java.awt.BorderLayout
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.JComponent
import javax.swing.JPanel

/** The contents of a client's tool window: the panel they are shown in, the selected one and their listeners. */
internal class BackendContentManager(val toolWindow: BackendToolWindow) : ContentManager {
  /**
   * Copy-on-write, so listeners can be added while others iterate without a
   * ConcurrentModificationException.
   */
  private val listeners = CopyOnWriteArrayList<ContentManagerListener>()

  override val component: JComponent = ContentPanel()

  override var selectedContent: Content? = null

  override fun addContentManagerListener(listener: ContentManagerListener) {
    listeners.add(listener)
  }

  override fun dispose() {
    // Only the listeners are dropped; the panel and the selected content stay.
    listeners.clear()
  }

  // The panel of the contents, with the text it shows while there are none.
  private class ContentPanel : JPanel(BorderLayout()), ComponentWithEmptyText {
    override val emptyText: StatusText = StatusText()
  }
}
