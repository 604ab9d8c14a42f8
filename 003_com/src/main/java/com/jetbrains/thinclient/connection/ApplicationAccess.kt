/*
 * Runs actions one at a time per instance, and only while the application has not been disposed.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.application.ApplicationManager

/** Runs work on the application for one slot of scheduled updates, one piece at a time. */
class ApplicationAccess(val slot: Int) {
  private val lock = Any()

  /**
   * The lock is held across both the check and the action, so two actions on one instance never
   * overlap. Each instance has its own lock, so different slots can run at the same time.
   */
  fun <T> run(action: () -> T): T = synchronized(lock) {
    // Once the application is disposed, this throws IllegalStateException before the action
    // starts.
    check(!ApplicationManager.getApplication().isDisposed) { "The application is disposed" }
    action()
  }
}
