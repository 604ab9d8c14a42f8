/*
 * Carries the options and choice callbacks of a list-like popup as mutable fields that the popup's
 * builder reads.
 */
package com.jetbrains.rdserver.ui.popup.settings

import com.intellij.util.Consumer
import com.intellij.util.Function
import java.awt.Font
import javax.swing.JComponent

/** The content of a popup to choose items of a list, tree or table from, with the callbacks of the choice. */
class BeListPopupContentProvider<T>(override val component: JComponent) : BePopupContentProvider<T> {
  var autoselectOnMove: Boolean = true
  var itemChosenCallBack: Consumer<in T>? = null
  var itemsChosenCallBack: Consumer<in Set<T>>? = null
  var itemChosenRunnable: Runnable? = null
  var itemSelectedCallback: Consumer<in T>? = null
  /**
   * Maps an item, which may be null, to the text the filter matches, or to null.
   */
  var namerForFiltering: Function<in T?, String?>? = null
  var filterAlwaysVisible: Boolean = false
  var autoSelectIfEmpty: Boolean = true
  var shouldScrollToPreselectedValue: Boolean = true
  var closeOnEnter: Boolean = true
  var font: Font? = null

  /** The items are chosen with the keyboard, so the popup takes the focus. */
  override fun modifySettings(settings: BePopupSettings) {
    settings.requestFocus = true
  }
}
