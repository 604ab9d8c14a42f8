// Stand-in for the host IDE platform's background read action: runs on the executor it is submitted to and
// hands its result to the UI thread, unless it has expired by then.
package com.intellij.openapi.application

import com.intellij.openapi.project.Project
import java.awt.EventQueue
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.function.BooleanSupplier
import java.util.function.Consumer

class NonBlockingReadAction<T>(private val task: Callable<T>) {
  private val expirations = mutableListOf<BooleanSupplier>()
  private var onUiThread: Consumer<in T>? = null

  private val expired: Boolean
    get() = expirations.any { it.asBoolean }

  fun expireWhen(condition: BooleanSupplier): NonBlockingReadAction<T> = apply { expirations.add(condition) }

  /** Documents are always committed here. */
  fun withDocumentsCommitted(project: Project): NonBlockingReadAction<T> = this

  /**
   * The modality is ignored, so the consumer runs on the event thread even while a dialog is open.
   */
  fun finishOnUiThread(modality: ModalityState, consumer: Consumer<in T>): NonBlockingReadAction<T> = apply { onUiThread = consumer }

  /** Completes with the task's result, or with null where it expired before running. */
  fun submit(executor: Executor): CompletableFuture<T?> = CompletableFuture.supplyAsync({
    // The platform cancels the promise once it expires, where this one completes with null
    // instead.
    if (expired) return@supplyAsync null
    val result = task.call()
    val consumer = onUiThread
    if (consumer != null) EventQueue.invokeLater { if (!expired) consumer.accept(result) }
    result
  }, executor)
}
