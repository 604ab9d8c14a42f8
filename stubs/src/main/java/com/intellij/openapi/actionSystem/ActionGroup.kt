// Stand-in for the host IDE platform's group of actions (a menu or a toolbar); running it does nothing.
package com.intellij.openapi.actionSystem

abstract class ActionGroup : AnAction() {
  override fun actionPerformed(e: AnActionEvent) {}
}
