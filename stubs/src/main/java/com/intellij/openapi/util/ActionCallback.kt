// Stand-in for the host IDE platform's callback of an asynchronous action: here only the one already done.
package com.intellij.openapi.util

class ActionCallback private constructor() {
  companion object {
    @JvmField
    val DONE: ActionCallback = ActionCallback()
  }
}
