// Stand-in for the host IDE platform's default starter: starts the IDE and opens what the command line names.
package com.intellij.idea

import com.intellij.ide.AppLifecycleListener
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ModernApplicationStarter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

open class IdeStarter : ModernApplicationStarter() {
  override val isHeadless: Boolean
    get() = false

  override suspend fun start(args: List<String>) {
    coroutineScope {
      // Listeners on AppLifecycleListener.TOPIC hear nothing; the platform passes that topic's bus
      // publisher here.
      openProjectIfNeeded(args, ApplicationManager.getApplication(), this, object : AppLifecycleListener {})
    }
  }

  protected open suspend fun openProjectIfNeeded(args: List<String>, app: Application, coroutineScope: CoroutineScope, publisher: AppLifecycleListener) {
  }
}
