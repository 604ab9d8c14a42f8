// Stand-in for the host IDE platform's marks of how components go to remote clients: nothing is marked here.
package com.intellij.ui

import com.intellij.openapi.editor.Editor
import javax.swing.JComponent

object RemoteTransferUIManager {
  @JvmStatic
  fun isWellBeControlizable(component: JComponent): Boolean = false

  @JvmStatic
  fun isBeControlizationForbiddenInLux(component: JComponent): Boolean = false

  @JvmStatic
  fun isBeControlizationForbiddenInLux(editor: Editor): Boolean = false
}
