/*
 * Converts a client's input for one window into AWT mouse and key events and dispatches them
 * through the IDE event queue. convertAndDispatchLxEvent picks a converter by event kind. Each
 * converter finds the target component and maps the client's event type to the AWT event id. The
 * built event is dispatched before it is returned, so a caller can pass a returned press back in
 * as pressedEvent for later drags.
 */
package com.jetbrains.rdserver.lux.util

import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxKeyEventType
import com.jetbrains.rd.ide.model.LxMouseEvent
import com.jetbrains.rd.ide.model.LxMouseEventType
import java.awt.AWTEvent
import java.awt.Window
import java.awt.event.KeyEvent
import java.awt.event.MouseEvent
import javax.swing.SwingUtilities

/** Turns the input a client sends for a Lux window into the AWT events of the window's components. */
object UnattendedHostEventHelper {
  /**
   * Dispatches [event] of [session]'s client as the AWT event it stands for: a mouse event to the component under it
   * in [window] (a drag to the component of [pressedEvent], the press it continues), a key event to the window's
   * focused component. Returns the dispatched event.
   */
  fun convertAndDispatchLxEvent(session: ClientAppSession, event: LxEvent, window: Window, pressedEvent: MouseEvent?): AWTEvent {
    val awtEvent = when (event) {
      is LxMouseEvent -> toMouseEvent(event, window, pressedEvent)
      is LxKeyEvent -> toKeyEvent(event, window)
    }
    IdeEventQueue.getInstance().dispatchEvent(awtEvent)
    return awtEvent
  }

  private fun toMouseEvent(event: LxMouseEvent, window: Window, pressedEvent: MouseEvent?): MouseEvent {
    // A continued press pins the target to the pressed component. Otherwise the target is the
    // deepest component at the window coordinates, or the window itself when the point hits
    // nothing.
    val target = pressedEvent?.component ?: SwingUtilities.getDeepestComponentAt(window, event.x, event.y) ?: window
    // The client's coordinates are window-relative and the event needs them relative to the
    // target: (120, 40) in the window, over a child placed at (100, 30), becomes (20, 10).
    val point = SwingUtilities.convertPoint(window, event.x, event.y, target)
    val id = when (event.type) {
      LxMouseEventType.Pressed -> MouseEvent.MOUSE_PRESSED
      LxMouseEventType.Released -> MouseEvent.MOUSE_RELEASED
      LxMouseEventType.Clicked -> MouseEvent.MOUSE_CLICKED
      LxMouseEventType.Moved -> MouseEvent.MOUSE_MOVED
      LxMouseEventType.Dragged -> MouseEvent.MOUSE_DRAGGED
      LxMouseEventType.Entered -> MouseEvent.MOUSE_ENTERED
      LxMouseEventType.Exited -> MouseEvent.MOUSE_EXITED
    }
    // The timestamp is the host's clock at conversion time, and popupTrigger is always false.
    return MouseEvent(target, id, System.currentTimeMillis(), event.modifiers, point.x, point.y, event.clickCount, false, event.button)
  }

  private fun toKeyEvent(event: LxKeyEvent, window: Window): KeyEvent {
    // Key events go to the component that last held focus in the window, or to the window when
    // none did.
    val target = window.mostRecentFocusOwner ?: window
    val id = when (event.type) {
      LxKeyEventType.Pressed -> KeyEvent.KEY_PRESSED
      LxKeyEventType.Released -> KeyEvent.KEY_RELEASED
      LxKeyEventType.Typed -> KeyEvent.KEY_TYPED
    }
    return KeyEvent(target, id, System.currentTimeMillis(), event.modifiers, event.keyCode, event.keyChar)
  }
}
