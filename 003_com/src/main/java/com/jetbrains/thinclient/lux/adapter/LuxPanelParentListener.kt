/*
 * On each parent change, drops the move listener from the old window and adds one to the panel's
 * new window. That listener is tied to a lifetime nested in the given one.
 */
package com.jetbrains.thinclient.lux.adapter

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent
import java.awt.event.HierarchyEvent
import java.awt.event.HierarchyListener
import javax.swing.SwingUtilities

/** Follows the window [panel] is put in and sends the panel's place on screen to the host when the window moves. */
internal class LuxPanelParentListener(private val lifetime: Lifetime, private val panel: LuxFrontendPanel) : HierarchyListener {
  private var windowLifetime: LifetimeDefinition? = null

  override fun hierarchyChanged(e: HierarchyEvent) {
    // Other hierarchy changes, such as the panel being shown or hidden, are ignored.
    if (e.changeFlags and HierarchyEvent.PARENT_CHANGED.toLong() == 0L) return
    // Ending the old nested lifetime removes the listener from the previous window before any new
    // one is added.
    windowLifetime?.terminate()
    // With no window ancestor, nothing is attached until the panel is placed in a window.
    val window = SwingUtilities.getWindowAncestor(panel) ?: return
    val moveListener = object : ComponentAdapter() {
      override fun componentMoved(e: ComponentEvent) {
        if (panel.isShowing) panel.adapter?.updatePositionForModel()
      }
    }
    // Nested in the given lifetime, so ending the outer lifetime also removes the listener.
    windowLifetime = lifetime.createNested().also { definition ->
      definition.bracketIfAlive({ window.addComponentListener(moveListener) }) { window.removeComponentListener(moveListener) }
    }
  }
}
