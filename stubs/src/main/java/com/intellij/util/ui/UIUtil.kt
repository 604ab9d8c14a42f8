// Stand-in for the host IDE platform's Swing helpers.
package com.intellij.util.ui

import com.intellij.util.containers.JBTreeTraverser
import java.awt.Color
import java.awt.Component
import java.awt.Container
import java.awt.EventQueue
import java.awt.Font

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

  /** [font] itself: the JDK's logical fonts already fall back to other fonts for missing glyphs. */
  @JvmStatic
  fun getFontWithFallback(font: Font): Font = font

  @JvmStatic
  fun invokeLaterIfNeeded(runnable: Runnable) {
    if (EventQueue.isDispatchThread()) runnable.run() else EventQueue.invokeLater(runnable)
  }
}
