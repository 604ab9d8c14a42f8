// Stand-in for the host IDE platform's progress reporter: runs each step; no progress is shown.
package com.intellij.platform.util.progress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ProgressReporter {
  suspend fun <T> itemStep(action: suspend CoroutineScope.() -> T): T = coroutineScope(action)
}
