// Stand-in for the host IDE platform's group of actions that holds a list of them.
package com.intellij.openapi.actionSystem

open class DefaultActionGroup : ActionGroup() {
  private val actions = ArrayList<AnAction>()

  fun addAll(vararg actions: AnAction) {
    this.actions.addAll(actions)
  }

  fun removeAll() {
    actions.clear()
  }
}
