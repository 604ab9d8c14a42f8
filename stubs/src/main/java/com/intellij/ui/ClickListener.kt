// Stand-in for the host IDE platform's click listener: only its synthetic click event is used here.
package com.intellij.ui

import java.awt.Component
import java.awt.event.MouseEvent

abstract class ClickListener {
  /** A mouse click made by code rather than by the user. */
  class SyntheticClickEvent(
    source: Component, `when`: Long, modifiers: Int, x: Int, y: Int, clickCount: Int, popupTrigger: Boolean, button: Int,
  ) : MouseEvent(source, MOUSE_CLICKED, `when`, modifiers, x, y, clickCount, popupTrigger, button)
}
