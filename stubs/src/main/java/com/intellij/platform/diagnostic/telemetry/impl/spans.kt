// Stand-in for the host IDE platform's traced coroutine block: runs the block (the tracers record nothing).
@file:JvmName("Spans")

package com.intellij.platform.diagnostic.telemetry.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun <T> span(name: String, action: suspend CoroutineScope.() -> T): T = coroutineScope { action() }
