// Stand-in for the host IDE platform's tool window registration: its id and the factory class that fills it.
package com.intellij.openapi.wm

import com.intellij.openapi.extensions.ExtensionPointName

class ToolWindowEP(val id: String, val factoryClass: String) {
  fun getToolWindowFactory(): ToolWindowFactory =
    Class.forName(factoryClass).getDeclaredConstructor().newInstance() as ToolWindowFactory

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<ToolWindowEP> = ExtensionPointName.create("com.intellij.toolWindow")
  }
}
