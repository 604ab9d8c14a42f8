// Stand-in for the host IDE platform's data manager: the context data of a component (none here).
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataContext
import java.awt.Component

class DataManager {
  @Suppress("UNUSED_PARAMETER")
  fun getDataContext(component: Component?): DataContext = DataContext.EMPTY_CONTEXT

  companion object {
    private val instance = DataManager()

    @JvmStatic
    fun getInstance(): DataManager = instance
  }
}
