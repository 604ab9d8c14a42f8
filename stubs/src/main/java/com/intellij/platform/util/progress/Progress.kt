// Stand-in for the host IDE platform's progress steps: runs the action; no progress is shown.
package com.intellij.platform.util.progress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun <T> reportProgress(size: Int, action: suspend (reporter: ProgressReporter) -> T): T = action(ProgressReporter())

suspend fun <T> indeterminateStep(text: String, action: suspend CoroutineScope.() -> T): T = coroutineScope(action)
