// Stand-in for the host IDE platform's action button: its pop states.
package com.intellij.openapi.actionSystem

interface ActionButtonComponent {
  fun getPopState(): Int

  companion object {
    const val NORMAL = 0
    const val POPPED = 1
    const val PUSHED = -1
    const val SELECTED = 2
  }
}
