// Stand-in for the host IDE platform's toolbar click statistics: none are collected.
package com.intellij.internal.statistic.collectors.fus.ui.persistence

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.DataContext
import java.awt.event.InputEvent

object ToolbarClicksCollector {
  @Suppress("UNUSED_PARAMETER")
  @JvmStatic
  fun record(action: AnAction, place: String, inputEvent: InputEvent, dataContext: DataContext) {}
}
