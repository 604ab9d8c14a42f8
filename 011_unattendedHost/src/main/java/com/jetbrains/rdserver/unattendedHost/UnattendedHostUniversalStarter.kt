/*
 * Runs an unattended host by setting up remote-dev state and then handing the launch to another
 * application starter. In premain, start and external command handling, the first argument is
 * dropped and remote-dev arguments are stripped. The first remaining argument then selects the
 * delegate starter. UnattendedStarterUtil.premain and UnattendedStarterUtil.start run before the
 * delegate's matching phase.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.ide.CommandLineProcessor
import com.intellij.ide.findStarter
import com.intellij.idea.IdeStarter
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.application.asContextElement
import com.jetbrains.rdserver.ports.DefaultPorts
import com.jetbrains.rdserver.ports.Port
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class UnattendedHostUniversalStarter : ModernApplicationStarter() {

    override fun premain(args: List<String>) {
        UnattendedStarterUtil.premain()
        val patchedArgs = getCleanedArguments(args)
        getDelegateStarter(patchedArgs).premain(patchedArgs)
    }

    open suspend fun beforeDelegatingInStart(args: List<String>) {
    }

    override suspend fun start(args: List<String>) {
        // This receives the arguments after the first one before remote-dev arguments are
        // stripped, and it runs before any delegate is looked up.
        UnattendedStarterUtil.start(defaultPort, args.drop(1))

        // strip remote dev arguments before delegating
        val patchedArgs = getCleanedArguments(args)
        beforeDelegatingInStart(patchedArgs)
        val starter = getDelegateStarter(patchedArgs)
        // Modern starters run their own suspending start. For others, main runs in a context
        // chosen by requiredModality: NOT_IN_EDT keeps the caller's context, ANY_MODALITY uses the
        // EDT with any modality, and anything else uses the plain EDT.
        if (starter is ModernApplicationStarter) {
            starter.start(patchedArgs)
            return
        }
        withContext(
            when (starter.requiredModality) {
                ApplicationStarter.NOT_IN_EDT -> EmptyCoroutineContext
                ApplicationStarter.ANY_MODALITY -> Dispatchers.EDT + ModalityState.any().asContextElement()
                else -> Dispatchers.EDT
            }
        ) {
            starter.main(patchedArgs)
        }
    }

    override val isHeadless: Boolean = false

    override fun canProcessExternalCommandLine(): Boolean = true

    override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
        val patchedArgs = getCleanedArguments(args)
        val future = CommandLineProcessor.processExternalCommandLine(patchedArgs, currentDirectory)
        // Suspends until the processor's future completes and returns its CliResult.
        return future.future.await()
    }

    private fun getCleanedArguments(args: List<String>): List<String> {
        // For ["a", "b"], "a" is dropped, so callers see only what remains of ["b"] after
        // stripping.
        return UnattendedStarterUtil.stripRemoteDevArguments(args.drop(1)).toList()
    }

    private fun getDelegateStarter(args: List<String>): ApplicationStarter {
        // An empty list or an unknown id falls back to IdeStarter.
        val starterId = args.getOrNull(0)
        if (starterId != null) {
            val starter = findStarter(starterId)
            if (starter != null) {
                return starter
            }
        }

        return IdeStarter()
    }

    /**
     * Overridable port that start passes to UnattendedStarterUtil.start.
     */
    open val defaultPort: Port = DefaultPorts.Gateway
}
