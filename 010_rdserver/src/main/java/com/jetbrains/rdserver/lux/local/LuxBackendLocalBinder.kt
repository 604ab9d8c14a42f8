/*
 * Defines an extension point for binders. For each component of a Lux window, a binder decides
 * whether the client shows it natively and makes the bound local component.
 */
package com.jetbrains.rdserver.lux.local

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import javax.swing.JComponent

/** Picks the components of a Lux window that the client shows as components of its own, and makes their models. */
interface LuxBackendLocalBinder {
  /**
   * Only ACCEPT_SKIP_SUBTREE makes the manager bind the component, and the first binder to return
   * it wins.
   */
  fun accept(component: JComponent, adapter: LuxComponentAdapter): AcceptBehavior

  /** The local component for [component] while [lifetime] lives; null if it cannot be made. */
  fun bind(lifetime: Lifetime, component: JComponent, adapter: LuxComponentAdapter): BindingInfo?

  companion object {
    val EP_NAME: ExtensionPointName<LuxBackendLocalBinder> = ExtensionPointName.create("com.intellij.rdserver.luxBackendLocalBinder")
  }
}
