/*
 * Ties a coroutine job to an rd lifetime. When the lifetime terminates, the job is first asked to
 * stop, then given a bounded wait, and then cancelled if it is still running.
 */
package com.jetbrains.rd.platform.codeWithMe.util

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration

/**
 * Launches [action] as a job named [name]. When the lifetime terminates, [softCancellation] is handed the job
 * (to let it finish on its own), then the termination waits up to [timeout] for the job and cancels it if it is
 * still running.
 */
fun Lifetime.launchAndJoinOnTerminationWithSoftCancellation(
  name: String,
  timeout: Duration,
  softCancellation: (Job) -> Unit,
  context: CoroutineContext,
  action: suspend CoroutineScope.() -> Unit,
): Job {
  // A fresh scope with its own SupervisorJob, so the job is not a child of the caller's scope and
  // is stopped through this termination hook.
  val job = CoroutineScope(SupervisorJob() + context + CoroutineName(name)).launch { action() }
  onTermination {
    softCancellation(job)
    // runBlocking blocks the terminating thread, and withTimeoutOrNull returns null on timeout,
    // which triggers cancel. For example, with a 5 s timeout and a job that ends in 2 s, join
    // returns and nothing is cancelled.
    runBlocking { withTimeoutOrNull(timeout) { job.join() } } ?: job.cancel()
  }
  return job
}
