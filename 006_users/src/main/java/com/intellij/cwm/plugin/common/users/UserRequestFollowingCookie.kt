/*
 * The per-thread flag is true only inside using. Restoring the previous value lets blocks nest
 * without an inner block clearing the flag too early.
 */
package com.intellij.cwm.plugin.common.users

/** Marks the following requests this client fires itself, so that its own model listeners skip them. */
object UserRequestFollowingCookie {
  private val localChange = ThreadLocal.withInitial { false }

  fun isLocalChange(): Boolean = localChange.get()

  fun <T> using(action: () -> T): T {
    val previous = localChange.get()
    localChange.set(true)
    try {
      return action()
    }
    finally {
      localChange.set(previous)
    }
  }
}
