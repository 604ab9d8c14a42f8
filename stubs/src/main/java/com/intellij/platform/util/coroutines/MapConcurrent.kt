// Stand-in for the host IDE platform's concurrent mapping of coroutines.
package com.intellij.platform.util.coroutines

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/** Runs [action] on every element at once, each in its own coroutine; the results keep the elements' order. */
suspend fun <T, R> Collection<T>.mapConcurrent(action: suspend (T) -> R): List<R> = coroutineScope {
  map { async { action(it) } }.awaitAll()
}
