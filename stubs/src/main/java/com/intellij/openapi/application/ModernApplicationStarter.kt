// Stand-in for the host IDE platform's application starter that starts in a coroutine.
package com.intellij.openapi.application

abstract class ModernApplicationStarter : ApplicationStarter {
  abstract suspend fun start(args: List<String>)
}
