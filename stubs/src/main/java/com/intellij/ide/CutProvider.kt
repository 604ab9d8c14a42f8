// Stand-in for the host IDE platform's cut action handler.
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataContext

interface CutProvider {
  fun performCut(dataContext: DataContext)

  fun isCutEnabled(dataContext: DataContext): Boolean
}
