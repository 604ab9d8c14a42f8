// Stand-in for the host IDE platform's UI form builder: the form's root.
@file:JvmName("BuilderKt")

package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import javax.swing.JPanel

fun panel(init: Panel.() -> Unit): DialogPanel {
  val dialogPanel = DialogPanel()
  val root = Panel(dialogPanel, JPanel())
  root.init()
  dialogPanel.add(root.container)
  return dialogPanel
}
