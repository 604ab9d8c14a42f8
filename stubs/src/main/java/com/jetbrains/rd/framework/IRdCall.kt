// Stand-in for the rd framework's IRdCall: a request that answers with a task.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler

interface IRdCall<TReq, out TRes> {
  fun start(lifetime: Lifetime, request: TReq, responseScheduler: IScheduler? = null): IRdTask<TRes>

  /** Starts the call and hands its result to [onResult] on [responseScheduler]. */
  fun startAndAdviseOn(lifetime: Lifetime, responseScheduler: IScheduler, request: TReq,
                       onResult: (RdTaskResult<TRes>) -> Unit) {
    start(lifetime, request, responseScheduler).result.advise(lifetime) { result ->
      if (result != null) responseScheduler.queue { onResult(result) }
    }
  }
}
