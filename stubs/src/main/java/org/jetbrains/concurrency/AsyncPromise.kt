// Stand-in for the host IDE platform's settable promise: the first value or error set is kept and handed to
// the handlers added before and after.
package org.jetbrains.concurrency

/**
 * Unlike the platform's AsyncPromise, this has no cancel, blockingGet or state queries.
 */
class AsyncPromise<T> : Promise<T> {
  private var settled = false
  private var value: T? = null
  private var error: Throwable? = null
  private val successHandlers = ArrayList<(T) -> Unit>()
  private val errorHandlers = ArrayList<(Throwable) -> Unit>()

  fun setResult(result: T) {
    val handlers = synchronized(this) {
      if (settled) return
      settled = true
      value = result
      successHandlers.toList()
    }
    handlers.forEach { it(result) }
  }

  fun setError(reason: Throwable) {
    val handlers = synchronized(this) {
      if (settled) return
      settled = true
      error = reason
      errorHandlers.toList()
    }
    handlers.forEach { it(reason) }
  }

  override fun onSuccess(handler: (T) -> Unit): Promise<T> {
    synchronized(this) {
      if (!settled) {
        successHandlers.add(handler)
        return this
      }
    }
    @Suppress("UNCHECKED_CAST")
    if (error == null) handler(value as T)
    return this
  }

  override fun onError(handler: (Throwable) -> Unit): Promise<T> {
    synchronized(this) {
      if (!settled) {
        errorHandlers.add(handler)
        return this
      }
    }
    error?.let(handler)
    return this
  }
}
