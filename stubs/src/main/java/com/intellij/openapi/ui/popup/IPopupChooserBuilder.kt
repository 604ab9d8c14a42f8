// Stand-in for the host IDE platform's builder of a popup to choose items from.
package com.intellij.openapi.ui.popup

interface IPopupChooserBuilder<T> {
  fun createPopup(): JBPopup
}
