// Stand-in for the host IDE platform's action callback: the outcome of something done later, done or rejected.
package com.intellij.openapi.util

open class ActionCallback {
  var isDone: Boolean = false
    private set
  var isRejected: Boolean = false
    private set

  fun setDone() {
    if (!isRejected) isDone = true
  }

  fun setRejected() {
    if (!isDone) isRejected = true
  }

  companion object {
    @JvmField
    val DONE: ActionCallback = ActionCallback().apply { setDone() }

    @JvmField
    val REJECTED: ActionCallback = ActionCallback().apply { setRejected() }
  }
}
