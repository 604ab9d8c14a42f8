/*
 * Keeps one application access per slot and runs each update under it, so updates in the same slot
 * never overlap.
 */
package com.jetbrains.thinclient.dispatch

import com.jetbrains.thinclient.connection.ApplicationAccess
import java.util.concurrent.ConcurrentHashMap

/** Runs the scheduled updates, each keyed update through the application access of its slot. */
internal class RequestHandler(private val updates: (key: String) -> Unit) {
  private val accesses = ConcurrentHashMap<Int, ApplicationAccess>()

  /**
   * computeIfAbsent makes concurrent first calls for the same slot share one access.
   */
  fun accessFor(slot: Int): ApplicationAccess = accesses.computeIfAbsent(slot) { ApplicationAccess(it) }

  /** Runs the update [key] through [access], then [onDone]. */
  suspend fun submit(access: ApplicationAccess, key: String, onDone: () -> Unit) {
    // If the application is disposed or the update throws, the exception propagates and onDone is
    // never called.
    access.run { updates(key) }
    onDone()
  }

  /** The slot has no more work: its access is let go. */
  fun complete(slot: Int) {
    accesses.remove(slot)
  }
}
