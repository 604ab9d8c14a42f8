// Stand-in for the rd framework's RdCall: a call answered by the handler set on this side.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.IRdCall
import com.jetbrains.rd.framework.IRdTask
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.CompletableDeferred
import com.jetbrains.rd.util.reactive.IScheduler

class RdCall<TReq, TRes> : IRdCall<TReq, TRes> {

  @Volatile
  private var handler: ((Lifetime, TReq) -> RdTask<TRes>)? = null
  private var handlerScheduler: IScheduler? = null

  fun set(handler: (Lifetime, TReq) -> RdTask<TRes>) = set(null, null, handler)

  /** Answers each request at once with what [handler] returns. */
  fun set(handler: (TReq) -> TRes) = set { _: Lifetime, request: TReq -> RdTask.fromResult(handler(request)) }

  fun set(cancellationScheduler: IScheduler?, handlerScheduler: IScheduler?, handler: (Lifetime, TReq) -> RdTask<TRes>) {
    this.handlerScheduler = handlerScheduler
    this.handler = handler
  }

  /** Runs the handler (on its scheduler if one was given); the task stays pending while no handler is set. */
  override fun start(lifetime: Lifetime, request: TReq, responseScheduler: IScheduler?): IRdTask<TRes> {
    // responseScheduler is ignored in this stub, so the result is set on whatever thread completes
    // the handler's task; the rd framework delivers the response on that scheduler.
    val task = RdTask<TRes>()
    val handler = handler ?: return task
    val run = {
      try {
        handler(lifetime, request).result.advise(lifetime) { result -> if (result != null) task.result.set(result) }
      }
      catch (e: Throwable) {
        task.result.set(RdTaskResult.Fault(e))
      }
    }
    handlerScheduler?.queue(run) ?: run()
    return task
  }

  /** Starts the call and suspends until it answers: returns the value, throws the fault, or cancels. */
  suspend fun startSuspending(request: TReq): TRes {
    val answer = CompletableDeferred<TRes>()
    val lifetime = LifetimeDefinition()
    try {
      start(lifetime, request).result.advise(lifetime) { result ->
        when (result) {
          is RdTaskResult.Success -> answer.complete(result.value)
          is RdTaskResult.Fault -> answer.completeExceptionally(result.error)
          is RdTaskResult.Cancelled -> answer.cancel()
          null -> {}
        }
      }
      return answer.await()
    }
    finally {
      lifetime.terminate()
    }
  }
}
