// Stand-in for the host IDE platform's promise: a value or an error that comes later, told to its handlers.
package org.jetbrains.concurrency

/**
 * The platform's Promise also has then, onProcessed, blockingGet and a state.
 */
interface Promise<T> {
  /** Calls [handler] with the value once it is there; returns this promise. */
  fun onSuccess(handler: (T) -> Unit): Promise<T>

  /** Calls [handler] with the error once the promise is rejected; returns this promise. */
  fun onError(handler: (Throwable) -> Unit): Promise<T>
}
