/*
 * Walks a Lux window's component tree once, asking the registered binders about each component.
 * Accepted components are bound, kept in step with their host component's bounds and visibility,
 * and added to the adapter's panel. Rejected components are searched further down. Every listener
 * lives exactly as long as the given lifetime.
 */
package com.jetbrains.rdserver.lux.local

import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import java.awt.Container
import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent
import java.awt.event.HierarchyBoundsAdapter
import java.awt.event.HierarchyEvent
import java.awt.event.HierarchyListener
import javax.swing.JComponent
import javax.swing.SwingUtilities

/** Binds the components of a Lux window that a [LuxBackendLocalBinder] accepts as local components of its panel. */
object LuxBackendLocalBindingManager {
  /** Binds them for [adapter]'s window while [lifetime] lives; the subtree of a bound component is left to it. */
  fun bindLocalComponentsIfNeeded(lifetime: Lifetime, adapter: LuxComponentAdapter) {
    val binders = LuxBackendLocalBinder.EP_NAME.extensionList
    if (binders.isNotEmpty()) bindChildren(lifetime, adapter.window, adapter, binders)
  }

  private fun bindChildren(lifetime: Lifetime, container: Container, adapter: LuxComponentAdapter, binders: List<LuxBackendLocalBinder>) {
    for (child in container.components) {
      val binder = (child as? JComponent)?.let { component ->
        binders.firstOrNull { it.accept(component, adapter) == AcceptBehavior.ACCEPT_SKIP_SUBTREE }
      }
      // No binder accepted this child, so the walk descends into it when it is a container.
      if (binder == null) {
        if (child is Container) bindChildren(lifetime, child, adapter, binders)
        continue
      }
      // An accepted component whose bind returns null is skipped together with its subtree.
      val info = binder.bind(lifetime, child as JComponent, adapter) ?: continue
      // follow runs first, so the local component already has bounds and visibility when it is
      // added.
      follow(lifetime, info, adapter)
      adapter.addLocalComponent(lifetime, info.localComponent)
    }
  }

  // Keeps the local component's bounds (in the window) and visibility those of the component it stands for.
  private fun follow(lifetime: Lifetime, info: BindingInfo, adapter: LuxComponentAdapter) {
    val host = info.hostComponent
    val model = info.localComponent
    model.location = host.javaClass.simpleName
    // Converts from the parent's coordinates to the window's. A host at (10,5) in a parent placed
    // at (100,40) of the window gets (110,45). Visibility follows isShowing.
    val update = {
      model.bounds.set(SwingUtilities.convertRectangle(host.parent, host.bounds, adapter.window).toLx())
      model.visible.set(host.isShowing)
    }
    val listener = object : ComponentAdapter() {
      override fun componentResized(e: ComponentEvent) = update()
      override fun componentMoved(e: ComponentEvent) = update()
      override fun componentShown(e: ComponentEvent) = update()
      override fun componentHidden(e: ComponentEvent) = update()
    }
    val ancestorListener = object : HierarchyBoundsAdapter() {
      override fun ancestorMoved(e: HierarchyEvent) = update()
      override fun ancestorResized(e: HierarchyEvent) = update()
    }
    // Only hierarchy events whose flags include SHOWING_CHANGED trigger an update.
    val showingListener = HierarchyListener { e ->
      if ((e.changeFlags and HierarchyEvent.SHOWING_CHANGED.toLong()) != 0L) update()
    }
    // Sets the model once now, since the listeners report only later changes.
    update()
    // The listeners are added only if the lifetime is still alive, and they are removed when it
    // ends.
    lifetime.bracketIfAlive({
      host.addComponentListener(listener)
      host.addHierarchyBoundsListener(ancestorListener)
      host.addHierarchyListener(showingListener)
    }) {
      host.removeComponentListener(listener)
      host.removeHierarchyBoundsListener(ancestorListener)
      host.removeHierarchyListener(showingListener)
    }
  }
}
