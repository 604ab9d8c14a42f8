// Stand-in for the host IDE platform's paste action handler.
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataContext

interface PasteProvider {
  fun performPaste(dataContext: DataContext)

  fun isPasteEnabled(dataContext: DataContext): Boolean
}
