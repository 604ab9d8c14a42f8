// Stand-in for the host IDE platform's copy action handler.
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataContext

interface CopyProvider {
  fun performCopy(dataContext: DataContext)

  fun isCopyEnabled(dataContext: DataContext): Boolean
}
