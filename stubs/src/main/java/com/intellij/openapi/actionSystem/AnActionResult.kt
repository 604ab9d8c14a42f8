// Stand-in for the host IDE platform's result of running an action.
package com.intellij.openapi.actionSystem

class AnActionResult private constructor(private val performed: Boolean) {
  fun isPerformed(): Boolean = performed

  companion object {
    @JvmField
    val PERFORMED = AnActionResult(true)
  }
}
