// Stand-in for the host IDE platform's ancestor listener with empty handlers.
package com.intellij.ui

import javax.swing.event.AncestorEvent
import javax.swing.event.AncestorListener

abstract class AncestorListenerAdapter : AncestorListener {
  override fun ancestorAdded(event: AncestorEvent) {}

  override fun ancestorRemoved(event: AncestorEvent) {}

  override fun ancestorMoved(event: AncestorEvent) {}
}
