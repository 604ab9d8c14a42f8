/*
 * Pairs a popup's host Swing component with a hook through which the content adjusts the
 * BePopupSettings it is shown with.
 */
package com.jetbrains.rdserver.ui.popup.settings

import javax.swing.JComponent

/** The content of a popup shown on a client: the host component it is made from. */
interface BePopupContentProvider<T> {
  val component: JComponent

  /** Adjusts [settings] to what this content needs. */
  fun modifySettings(settings: BePopupSettings)
}
