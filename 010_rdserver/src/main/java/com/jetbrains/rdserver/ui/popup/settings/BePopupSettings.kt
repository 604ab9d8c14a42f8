/*
 * Holds the mutable look and behaviour of one popup for one client session. Every field starts at
 * a default that callers change in place, as a content provider's modifySettings does with the
 * instance it is given.
 */
package com.jetbrains.rdserver.ui.popup.settings

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.util.Computable
import com.intellij.ui.ActiveComponent
import com.intellij.util.Processor
import java.awt.Component
import java.awt.Dimension
import javax.swing.JComponent

/** How a popup shown on a client of [session] looks and behaves. */
class BePopupSettings(val session: ClientAppSession) {
  var title: String? = null
  var adText: String? = null
  var movable: Boolean = false
  var resizable: Boolean = false
  var requestFocus: Boolean = false
  var minimumSize: Dimension? = null
  var dimensionServiceKey: String? = null
  var useKeyForXYLocation: Boolean = false
  var cancelCallback: Computable<Boolean>? = null
  var modal: Boolean = false
  var cancelKeyEnabled: Boolean = true
  var rightToolbarComponent: ActiveComponent? = null
  var leftToolbarComponent: Component? = null
  var footer: JComponent? = null
  var pinCallback: Processor<in JBPopup>? = null
  /**
   * By default a click outside or window deactivation closes the popup, but another window opening
   * does not.
   */
  var cancelOnClickOutside: Boolean = true
  var cancelOnWindowDeactivation: Boolean = true
  var cancelOnOtherWindowOpen: Boolean = false
  /**
   * The list reference is fixed while its contents change, and it may hold null entries as its
   * type allows.
   */
  val popupListeners: MutableList<JBPopupListener?> = mutableListOf()
}
