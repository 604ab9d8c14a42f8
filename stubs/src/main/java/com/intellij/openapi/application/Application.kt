// Stand-in for the host IDE platform's application: the service container of the running program.
package com.intellij.openapi.application

import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.openapi.util.UserDataHolder
import com.intellij.openapi.util.UserDataHolderBase
import java.awt.EventQueue
import java.awt.GraphicsEnvironment
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

open class Application : ComponentManager(), ComponentManagerEx, UserDataHolder by UserDataHolderBase() {
  val isHeadlessEnvironment: Boolean
    get() = GraphicsEnvironment.isHeadless()

  val isDisposed: Boolean
    get() = false

  override suspend fun <T : Any> getServiceAsync(keyClass: Class<T>): T = getService(keyClass)

  private val coroutineScope = CoroutineScope(SupervisorJob())

  override fun getCoroutineScope(): CoroutineScope = coroutineScope

  fun invokeLater(runnable: Runnable) = EventQueue.invokeLater(runnable)

  fun invokeAndWait(runnable: Runnable) {
    if (EventQueue.isDispatchThread()) runnable.run() else EventQueue.invokeAndWait(runnable)
  }

  /**
   * All three arguments are ignored and the process ends at once with status 0, unlike the
   * platform, which can ask to confirm and can restart.
   */
  fun exit(force: Boolean, exitConfirmed: Boolean, restart: Boolean) {
    exitProcess(0)
  }
}
