// Stand-in for the host IDE platform's listener of a popup being shown and closed.
package com.intellij.openapi.ui.popup

interface JBPopupListener {
  fun beforeShown(event: LightweightWindowEvent) {}

  fun onClosed(event: LightweightWindowEvent) {}
}
