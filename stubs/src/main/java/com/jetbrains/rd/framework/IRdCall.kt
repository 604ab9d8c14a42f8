// Stand-in for the rd framework's IRdCall: a request that answers with a task.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

interface IRdCall<TReq, out TRes> {
  fun start(lifetime: Lifetime, request: TReq, responseScheduler: IScheduler? = null): IRdTask<TRes>

  /** Starts the call and hands its result to [onResult] on [responseScheduler]. */
  fun startAndAdviseOn(lifetime: Lifetime, responseScheduler: IScheduler, request: TReq,
                       onResult: (RdTaskResult<TRes>) -> Unit) {
    start(lifetime, request, responseScheduler).result.advise(lifetime) { result ->
      if (result != null) responseScheduler.queue { onResult(result) }
    }
  }

  /** Starts the call and waits for its result; a fault is thrown, a cancelled call cancels the caller. */
  suspend fun startSuspending(request: TReq): @UnsafeVariance TRes {
    val result = CompletableDeferred<RdTaskResult<TRes>>()
    start(Lifetime.Eternal, request).result.advise(Lifetime.Eternal) { if (it != null) result.complete(it) }
    return when (val done = result.await()) {
      is RdTaskResult.Success -> done.value
      is RdTaskResult.Fault -> throw done.error
      is RdTaskResult.Cancelled -> throw CancellationException("The call was cancelled")
    }
  }
}
