// Stand-in for the host IDE platform's menu separator: an action that does nothing.
package com.intellij.openapi.actionSystem

class Separator : AnAction() {
  override fun actionPerformed(e: AnActionEvent) {}
}
