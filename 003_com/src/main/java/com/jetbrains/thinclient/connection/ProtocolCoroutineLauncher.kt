/*
 * Stores a scope, context and coroutine body, and launches that body on each call to o; o_3
 * separately returns the application-wide coroutine scope.
 */
package com.jetbrains.thinclient.connection

import com.intellij.ide.o.N
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.ComponentManagerEx
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProtocolCoroutineLauncher internal constructor(
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val block: suspend CoroutineScope.() -> Unit,
) : N {
    override fun o_3(): CoroutineScope {
        val application: Application = ApplicationManager.getApplication()
        // The cast throws ClassCastException if the application does not implement
        // ComponentManagerEx.
        return (application as ComponentManagerEx).getCoroutineScope()
    }

    override fun o() {
        // Each call starts a new coroutine, and the returned Job is dropped.
        scope.launch(context) { block() }
    }
}
