// Stand-in for the host IDE platform's placeholder action: it does nothing.
package com.intellij.openapi.actionSystem

class EmptyAction : AnAction() {
  override fun actionPerformed(e: AnActionEvent) {}
}
