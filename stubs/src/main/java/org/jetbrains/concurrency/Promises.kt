// Stand-in for the host IDE platform's promise factory: promises already resolved or rejected.
package org.jetbrains.concurrency

import java.util.concurrent.CancellationException

object Promises {
  @JvmStatic
  fun <T> resolvedPromise(value: T): Promise<T> = AsyncPromise<T>().apply { setResult(value) }

  /**
   * The platform rejects with its MessageError, not an IllegalStateException.
   */
  @JvmStatic
  fun <T> rejectedPromise(error: String): Promise<T> = AsyncPromise<T>().apply { setError(IllegalStateException(error)) }

  /** A promise rejected as cancelled: its error handlers run. */
  @JvmStatic
  fun <T> cancelledPromise(): Promise<T> = AsyncPromise<T>().apply { setError(CancellationException("cancelled")) }
}
