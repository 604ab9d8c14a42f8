// Stand-in for the host IDE platform's lifetime helpers of remote development.
@file:JvmName("Lifetimes")

package com.intellij.remoteDev.util

import com.jetbrains.rd.util.lifetime.Lifetime

/** Runs [action] when this lifetime terminates, or now if it already has. */
fun Lifetime.onTerminationOrNow(action: () -> Unit) {
  onTermination(action)
}
