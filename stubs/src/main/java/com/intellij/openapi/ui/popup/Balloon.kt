// Stand-in for the host IDE platform's balloon: a popup with a pointer, shown at a point or tracked position, on a
// preferred side.
package com.intellij.openapi.ui.popup

import com.intellij.openapi.Disposable
import com.intellij.ui.awt.RelativePoint
import com.intellij.util.ui.PositionTracker
import java.awt.Dimension
import java.awt.Rectangle
import javax.swing.JComponent
import javax.swing.JLayeredPane

interface Balloon : Disposable {
  fun show(target: RelativePoint?, preferredPosition: Position?)

  fun show(tracker: PositionTracker<Balloon>?, preferredPosition: Position?)

  fun show(pane: JLayeredPane?)

  fun showInCenterOf(component: JComponent?)

  fun getPreferredSize(): Dimension

  fun setBounds(bounds: Rectangle?)

  fun addListener(listener: JBPopupListener)

  fun hide()

  fun hide(ok: Boolean)

  fun setAnimationEnabled(enabled: Boolean)

  fun wasFadedIn(): Boolean

  fun wasFadedOut(): Boolean

  fun isDisposed(): Boolean

  fun setTitle(title: String?)

  fun revalidate()

  fun revalidate(tracker: PositionTracker<Balloon>)

  /**
   * This stub has only above, while the platform's Position also has below, atLeft and atRight.
   */
  @Suppress("EnumEntryName")
  enum class Position { above }
}
