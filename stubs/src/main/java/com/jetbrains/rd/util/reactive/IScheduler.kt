// Stand-in for the rd framework's IScheduler: runs queued actions on its own thread(s).
package com.jetbrains.rd.util.reactive

interface IScheduler {
  fun queue(action: () -> Unit)
}
