/*
 * Pairs a popup's settings with a content provider that can be replaced after construction, and
 * holds a process-wide marker string.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.ui.popup.JBPopup
import com.jetbrains.rdserver.ui.popup.settings.BePopupContentProvider
import com.jetbrains.rdserver.ui.popup.settings.BePopupSettings

/** A popup of the host that is shown on the client of [settings]' session, with the content [contentProvider] makes. */
class BackendBeAbstractPopup<T>(val settings: BePopupSettings, contentProvider: BePopupContentProvider<T>) : JBPopup {
  /**
   * Can be changed only through setPopupContentProvider, which replaces it in place.
   */
  var contentProvider: BePopupContentProvider<T> = contentProvider
    private set

  fun setPopupContentProvider(provider: BePopupContentProvider<T>) {
    contentProvider = provider
  }

  companion object {
    /**
     * Volatile and on the companion, so one marker is shared by all popups and is visible across
     * threads.
     */
    @Volatile
    private var staticMarker: String? = null

    /** The marker the popups and balloons check before they do their work: set once the first balloon is made. */
    fun getStaticMarker(): String? = staticMarker

    fun setStaticMarker(marker: String?) {
      staticMarker = marker
    }
  }
}
