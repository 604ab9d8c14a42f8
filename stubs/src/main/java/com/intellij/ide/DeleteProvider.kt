// Stand-in for the host IDE platform's delete action handler.
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataContext

interface DeleteProvider {
  fun deleteElement(dataContext: DataContext)

  fun canDeleteElement(dataContext: DataContext): Boolean
}
