// Stand-in for the rd framework's Lifetime: a scope that runs its termination actions (latest first)
// and terminates its nested lifetimes when it ends.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.util.concurrent.CancellationException

sealed class Lifetime {

  private val lock = Any()
  private val actions = ArrayList<() -> Unit>()

  @Volatile
  internal var alive: Boolean = true

  val coroutineScope: CoroutineScope by lazy {
    CoroutineScope(SupervisorJob() + Dispatchers.Default).also { scope -> onTermination { scope.cancel() } }
  }

  /** Runs [action] when this lifetime terminates; at once if it already has. */
  fun onTermination(action: () -> Unit) {
    if (!tryAdd(action)) action()
  }

  fun createNested(): LifetimeDefinition = LifetimeDefinition(this)

  /** Runs [opening] and registers [terminationAction] if this lifetime is alive; returns null otherwise. */
  fun <T> bracketIfAlive(opening: () -> T, terminationAction: () -> Unit): T? =
    bracketIfAliveEx(opening) { terminationAction() }

  fun <T> bracketIfAliveEx(opening: () -> T, terminationAction: (T) -> Unit): T? {
    if (!alive) return null
    val result = opening()
    if (!tryAdd { terminationAction(result) }) {
      terminationAction(result)
      return null
    }
    return result
  }

  fun <T> bracketOrThrow(opening: () -> T, terminationAction: () -> Unit): T =
    bracketIfAlive(opening, terminationAction) ?: throw CancellationException("Lifetime is terminated")

  internal fun tryAdd(action: () -> Unit): Boolean = synchronized(lock) {
    if (!alive) return false
    actions.add(action)
    true
  }

  internal fun remove(action: () -> Unit) {
    synchronized(lock) { actions.remove(action) }
  }

  internal fun terminateSelf(): Boolean {
    val toRun = synchronized(lock) {
      if (!alive) return false
      alive = false
      actions.toList().also { actions.clear() }
    }
    for (action in toRun.asReversed()) {
      try {
        action()
      }
      catch (e: Throwable) {
        // A failing action is printed to stderr and the remaining actions still run; the rd
        // framework reports the failure through its logger instead.
        System.err.println("Lifetime termination action failed: $e")
      }
    }
    return true
  }

  companion object {
    /** A lifetime that never ends. */
    val Eternal: Lifetime = LifetimeDefinition()
  }
}

val Lifetime.isAlive: Boolean get() = alive

val Lifetime.isNotAlive: Boolean get() = !alive

/** A lifetime that terminates as soon as any of [lifetimes] terminates. */
fun intersect(vararg lifetimes: Lifetime): Lifetime {
  val result = LifetimeDefinition()
  for (lifetime in lifetimes) {
    lifetime.attach(result)
  }
  return result
}

internal fun Lifetime.attach(nested: LifetimeDefinition) {
  val terminateNested: () -> Unit = { nested.terminate() }
  if (!tryAdd(terminateNested)) {
    nested.terminate()
    return
  }
  nested.onTermination { remove(terminateNested) }
}
