// Stand-in for the host IDE platform's Swing helpers.
package com.intellij.util.ui

import com.intellij.util.containers.JBTreeTraverser
import java.awt.Color
import java.awt.Component
import java.awt.Container
import java.awt.Cursor
import java.awt.EventQueue
import java.awt.Font
import javax.swing.UIManager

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

  @JvmStatic
  fun setCursor(component: Component, cursor: Cursor?) {
    component.cursor = cursor
  }

  /**
   * Always false, unlike the platform, which checks the current look and feel.
   */
  @JvmStatic
  fun isUnderDarcula(): Boolean = false

  @JvmStatic
  fun getListBackground(): Color = color("List.background", Color.WHITE)

  /**
   * focused is ignored; the platform gives another selection colour when the list lacks focus.
   */
  @JvmStatic
  fun getListBackground(selected: Boolean, focused: Boolean): Color =
    if (selected) color("List.selectionBackground", Color.LIGHT_GRAY) else getListBackground()

  /**
   * focused is ignored here too.
   */
  @JvmStatic
  fun getListForeground(selected: Boolean, focused: Boolean): Color =
    if (selected) color("List.selectionForeground", Color.BLACK) else color("List.foreground", Color.BLACK)

  @JvmStatic
  fun getLabelDisabledForeground(): Color = color("Label.disabledForeground", Color.GRAY)

  /** A style element with the font and colour given for the text, and the link colour when one is given. */
  @JvmStatic
  fun getCssFontDeclaration(font: Font, foreground: Color?, linkColor: Color?, liImg: String?): String {
    // liImg is ignored; the platform uses it as the list item image.
    val css = StringBuilder("<style>body, div, td, p {font-family:'${font.family}'; font-size:${font.size}pt;")
    if (foreground != null) css.append(" color:${hex(foreground)};")
    css.append("}")
    if (linkColor != null) css.append(" a {color:${hex(linkColor)};}")
    return css.append("</style>").toString()
  }

  private fun hex(color: Color): String = String.format("#%06x", color.rgb and 0xffffff)

  private fun color(key: String, fallback: Color): Color = UIManager.getColor(key) ?: fallback

  /** Where the mnemonic character of [text] stands once its marker (a '&' before it) is removed; -1 without one. */
  @JvmStatic
  fun getDisplayMnemonicIndex(text: String): Int = text.indexOf('&').takeIf { it in 0 until text.length - 1 } ?: -1

  /** [text] without its mnemonic marker. */
  @JvmStatic
  fun removeMnemonic(text: String): String = getDisplayMnemonicIndex(text).let { if (it < 0) text else text.removeRange(it, it + 1) }
}
