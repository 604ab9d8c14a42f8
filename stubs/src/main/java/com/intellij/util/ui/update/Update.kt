// Stand-in for the host IDE platform's queued update: a task a merging queue runs, which may stand in for others.
package com.intellij.util.ui.update

abstract class Update(val identity: Any) : Runnable {
  /** Whether running this update makes running [update] needless. */
  open fun canEat(update: Update): Boolean = false
}
