// Stand-in for the host IDE platform's blocking run of a coroutine from ordinary code.
package com.intellij.openapi.progress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * This is plain runBlocking, with no tie to the caller's progress or job cancellation.
 */
fun <T> runBlockingCancellable(action: suspend CoroutineScope.() -> T): T = runBlocking(block = action)
