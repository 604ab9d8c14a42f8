// Stand-in for the host IDE platform's event queue: posts events to the AWT event queue.
package com.intellij.ide

import java.awt.AWTEvent
import java.awt.Toolkit

class IdeEventQueue private constructor() {
  fun dispatchEvent(event: AWTEvent) {
    // Posted for later; the platform queue dispatches the event during this call.
    Toolkit.getDefaultToolkit().systemEventQueue.postEvent(event)
  }

  companion object {
    private val instance = IdeEventQueue()

    @JvmStatic
    fun getInstance(): IdeEventQueue = instance
  }
}
