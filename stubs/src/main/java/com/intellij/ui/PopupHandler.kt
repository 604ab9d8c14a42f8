// Stand-in for the host IDE platform's context menu installer: this host shows no context menus, so the
// handler it installs only keeps the action group and place it was given.
package com.intellij.ui

import java.awt.event.MouseAdapter
import javax.swing.JComponent

open class PopupHandler(val groupId: String, val place: String) : MouseAdapter() {
  companion object {
    @JvmStatic
    fun installPopupMenu(component: JComponent, groupId: String, place: String): PopupHandler =
      PopupHandler(groupId, place).also { component.addMouseListener(it) }
  }
}
