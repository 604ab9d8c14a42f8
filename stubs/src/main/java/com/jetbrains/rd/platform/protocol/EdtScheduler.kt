// Stand-in for the host IDE platform's scheduler of the UI thread: queues actions with the application's invokeLater.
package com.jetbrains.rd.platform.protocol

import com.intellij.util.application
import com.jetbrains.rd.util.reactive.IScheduler

object EdtScheduler : IScheduler {
  override fun queue(action: () -> Unit) {
    application.invokeLater { action() }
  }
}
