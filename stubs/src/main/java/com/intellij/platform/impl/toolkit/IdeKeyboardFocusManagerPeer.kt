// Stand-in for the host IDE platform's keyboard focus peer: moves the focus by posting the focus events to the AWT queue.
package com.intellij.platform.impl.toolkit

import java.awt.Component
import java.awt.Toolkit
import java.awt.Window
import java.awt.event.FocusEvent

object IdeKeyboardFocusManagerPeer {
  @JvmStatic
  fun deliverFocus(focusOwner: Component?, lightweightChild: Component, window: Window, temporary: Boolean,
                   focusedWindowChangeAllowed: Boolean, time: Long, cause: FocusEvent.Cause): Boolean {
    val queue = Toolkit.getDefaultToolkit().systemEventQueue
    if (focusOwner != null) queue.postEvent(FocusEvent(focusOwner, FocusEvent.FOCUS_LOST, temporary, lightweightChild, cause))
    queue.postEvent(FocusEvent(lightweightChild, FocusEvent.FOCUS_GAINED, temporary, focusOwner, cause))
    return true
  }
}
