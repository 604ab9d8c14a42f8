// Stand-in for the host IDE platform's action: something the user can run from a menu, named by its text.
package com.intellij.openapi.actionSystem

abstract class AnAction(val templateText: String?) {
  constructor() : this(null)

  abstract fun actionPerformed(e: AnActionEvent)

  open fun update(e: AnActionEvent) {}

  open fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT
}
