// Stand-in for the host IDE platform's merging update queue: runs the updates queued within a time span together
// on the event dispatch thread, once the span has passed without new ones; an update drops the queued ones it eats.
package com.intellij.util.ui.update

import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.Timer

class MergingUpdateQueue(val name: String, mergingTimeSpan: Int, isActive: Boolean, modalityStateComponent: JComponent?) {
  private val pending = ArrayList<Update>()
  private val timer = Timer(mergingTimeSpan) { flush() }.apply { isRepeats = false }

  fun setMergingTimeSpan(timeSpan: Int) {
    timer.initialDelay = timeSpan
  }

  fun queue(update: Update) {
    synchronized(pending) {
      // Only canEat merges here; the platform also drops a queued update with equal identity.
      pending.removeAll { update.canEat(it) }
      pending.add(update)
    }
    timer.restart()
  }

  private fun flush() {
    val updates = synchronized(pending) { pending.toList().also { pending.clear() } }
    updates.forEach { it.run() }
  }

  companion object {
    @JvmField
    val ANY_COMPONENT: JComponent = JPanel()
  }
}
