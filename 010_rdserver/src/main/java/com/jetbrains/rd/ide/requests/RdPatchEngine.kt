/*
 * Publishes finished patches by firing them on a signal.
 */
package com.jetbrains.rd.ide.requests

import com.jetbrains.rd.ide.model.RdPatch
import com.jetbrains.rd.util.reactive.Signal

/** The patch engine of a client session: finished patches are fired to the client through [patches]. */
class RdPatchEngine : PatchEngine() {
  /**
   * Fires once per outermost session that closes with items.
   */
  val patches: Signal<RdPatch> = Signal()

  override fun publish(patch: RdPatch) {
    patches.fire(patch)
  }
}
