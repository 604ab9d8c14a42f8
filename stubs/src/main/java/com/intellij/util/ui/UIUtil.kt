// Stand-in for the host IDE platform's Swing helpers.
package com.intellij.util.ui

import com.intellij.util.containers.JBTreeTraverser
import java.awt.Color
import java.awt.Component
import java.awt.Container

object UIUtil {
  /** The component tree under [root]. */
  @JvmStatic
  fun uiTraverser(root: Component): JBTreeTraverser<Component> =
    JBTreeTraverser(root) { (it as? Container)?.components?.asList() ?: emptyList() }

  /** Lays out [component] and everything inside it. */
  @JvmStatic
  fun layoutRecursively(component: Component) {
    component.doLayout()
    (component as? Container)?.components?.forEach { layoutRecursively(it) }
  }

  @JvmStatic
  fun toAlpha(color: Color, alpha: Int): Color = Color(color.red, color.green, color.blue, alpha)
}
