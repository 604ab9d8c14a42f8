// Stand-in for the host IDE platform's tool window internals: the decorator that frames its contents.
package com.intellij.openapi.wm.ex

import com.intellij.openapi.wm.ToolWindow
import javax.swing.JComponent

interface ToolWindowEx : ToolWindow {
  val decorator: JComponent?
}
